/*
 * Base class holding a way-point's type and page history record, both set by subclass
 * constructors; getHistoryRecord and getEntry return the same field.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints;

import com.amazon.ebook.booklet.reader.sdk.history.PageHistoryRecord;

/**
 * This is the super class for all way-points created.
 */

public abstract class WayPoint {
    protected WayPointType type;
    protected PageHistoryRecord historyRecord;

    public WayPointType getType() {
        return type;
    }

    public PageHistoryRecord getHistoryRecord() {
        return historyRecord;
    }

    public PageHistoryRecord getEntry() {
        return historyRecord;
    }

    @Override
    public String toString() {
        // Both fields are concatenated as they are, so an unset type prints as null.
        return this.type + " : " + this.historyRecord;
    }
}
