package com.amazon.ebook.framework.ad.rotation.strategy;

import com.amazon.ebook.framework.ad.atrc.entry.DefaultStrategyEntry;

import java.util.List;

/**
 * The backup strategy of a rotation config: a manual rotation of ad types used outside every
 * dated strategy.
 */
public class BackupStrategy extends ManualRotationStrategy implements DefaultStrategyEntry {

    /** The ad types to rotate, in order. */
    public void setSequence(List types) {
        // The list is only stored through setTypes, and its order is the rotation order.
        setTypes(types);
    }
}
