/*
 * Way-point of type HISTORY wrapping a page history record, which Validate.notNull checks before
 * either field is set.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints;

import com.amazon.ebook.booklet.reader.sdk.history.PageHistoryRecord;
import com.amazon.ebook.booklet.reader.utils.Validate;

/**
 * This is used to hold a history way-point.
 */
public class HistoryWayPoint extends WayPoint {
    public static final int MAX_COUNT = 3;

    public HistoryWayPoint(PageHistoryRecord historyRecord) {
        Validate.notNull(historyRecord);
        this.type = WayPointType.HISTORY;
        this.historyRecord = historyRecord;
    }

}
