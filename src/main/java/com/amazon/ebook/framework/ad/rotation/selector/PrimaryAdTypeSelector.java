package com.amazon.ebook.framework.ad.rotation.selector;

import com.amazon.ebook.framework.ad.rotation.config.RotationConfig;

/** Walks the types of the schedule's strategy in force now (dated, else default). */
public class PrimaryAdTypeSelector extends AdTypeSelector {

    public PrimaryAdTypeSelector(RotationConfig schedule) {
        // A null schedule gives a selector with no types, so nextType returns null.
        super(schedule == null ? null : schedule.getCurrentEntry());
    }
}
