package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints;

/**
 * Used to differentiate the way-points.
 */

public enum WayPointType {
    /**
     * Each value keys one list in the manager's way-point map.
     */
    HISTORY,
    MRPR;
}
