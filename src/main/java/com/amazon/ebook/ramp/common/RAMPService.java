package com.amazon.ebook.ramp.common;

/**
 * The RAMP service: the device identity used as seed, and the feature manager.
 */
public interface RAMPService {
    /** The identity id the feature statuses are seeded with. */
    String aOa();

    /** The feature manager, or null before the service is ready. */
    RAMPFeatureManager getFeatureRegistry();

    /**
     * Another name for getFeatureRegistry, so it is also null before the service is ready.
     */
    default RAMPFeatureManager getFeatureManager() { return getFeatureRegistry(); }
}
