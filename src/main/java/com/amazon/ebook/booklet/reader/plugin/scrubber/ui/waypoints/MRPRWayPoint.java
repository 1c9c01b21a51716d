package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints;

import com.amazon.ebook.booklet.reader.sdk.history.PageHistoryRecord;
import com.amazon.ebook.booklet.reader.utils.Validate;

/**
 * This is used to hold a way-point of type MRPR.
 */

public class MRPRWayPoint extends WayPoint {

    /**
     * Like the history way-point, but tagged MRPR; a null record is rejected.
     */
    public MRPRWayPoint(PageHistoryRecord historyRecord) {
        Validate.notNull(historyRecord);
        this.type = WayPointType.MRPR;
        this.historyRecord = historyRecord;
    }

}
