package com.amazon.ebook.framework.ad.atrc.entry;

import java.util.List;

/** An entry of a rotation config: the ad types it rotates, in order. */
public interface StrategyEntry {

    /**
     * The types are kept in rotation order.
     */
    List getTypes();
}
