package com.amazon.ebook.framework.ad.rotation.selector;

import com.amazon.ebook.framework.ad.rotation.config.RotationConfig;

/** Walks the types of the schedule's default (backup) strategy. */
public class SecondaryAdTypeSelector extends AdTypeSelector {

    public SecondaryAdTypeSelector(RotationConfig schedule) {
        // A null schedule gives a selector with no types, so nextType returns null.
        super(schedule == null ? null : schedule.getStrategy());
    }
}
