package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints;

import java.util.List;

/**
 * Interface which would provide the WayPoints. To display way-points on the scrubber, the provider creates way-points
 * and registers with the manager.
 */
public interface WayPointProvider {

    /**
     * Key under which the manager files this provider's way-points.
     */
    public WayPointType getType();

    /**
     * Returns the way-points to be plotted.
     */
    public List<WayPoint> getWayPoints();
}
