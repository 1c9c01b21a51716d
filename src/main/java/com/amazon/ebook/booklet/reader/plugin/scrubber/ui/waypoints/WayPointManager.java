/*
 * Collects way-points from registered providers into a map keyed by each provider's type.
 * Providers live in a HashSet, so registering the same instance twice keeps one entry.
 * getWayPoints asks every provider again on each call rather than caching a result.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints;

import com.amazon.ebook.util.log.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This handles the browsing through way-points on the scrubber.
 */
public class WayPointManager {

    private static final Log LOG = Log.getLogger(WayPointManager.class.getName());

    private Set<WayPointProvider> providers;

    public WayPointManager() {
        this.providers = new HashSet<WayPointProvider>();
    }

    /**
     * Register a WayPointProvider with the manager.
     */
    public void register(WayPointProvider provider) {
        this.providers.add(provider);
        if (Log.isDebugEnabled())
            LOG.debug("Registered " + provider.getClass().getName() + " as WayPointProvider of type " + provider.getType());

    }

    /**
     * Alias for register; removeProvider likewise forwards to deregister.
     */
    public void addProvider(WayPointProvider provider) { register(provider); }

    public void removeProvider(WayPointProvider provider) { deregister(provider); }

    /**
     * Deregister a WayPointProvider with the manager.
     */
    public void deregister(WayPointProvider provider) {
        // Removing a provider that was never registered leaves the set unchanged, and the debug
        // line still logs it.
        this.providers.remove(provider);
        if (Log.isDebugEnabled())
            LOG.debug("Deregistered " + provider.getClass().getName() + " WayPointProvider of type " + provider.getType());
    }

    /**
     * Returns a map containing the WayPointType-WayPoint pair. If providers were not created and registered, it
     * returns a empty collection.
     */
    public Map<WayPointType, List<WayPoint>> getWayPoints() {

        if (Log.isDebugEnabled())
            LOG.debug("Registered WayPoint Providers : " + this.providers);

        if (providers.isEmpty()) {
            LOG.warning("WayPointProviders not registered");
            // Collections.emptyMap is immutable, so callers must not add to this result.
            return Collections.emptyMap();
        }

        Map<WayPointType, List<WayPoint>> wayPoints = new HashMap<WayPointType, List<WayPoint>>();

        for (WayPointProvider provider : providers) {
            // Two providers reporting the same type collide on one key, and whichever the HashSet
            // yields last wins. The manager stores each returned list as it is.
            wayPoints.put(provider.getType(), provider.getWayPoints());
        }
        if (Log.isDebugEnabled())
            LOG.debug("Final WayPoints : " + wayPoints);

        return wayPoints;
    }
}
