package com.amazon.kindle.util.lipc.helper;

/**
 * Helper class to use to interact with the ad screen saver.
 */
public class AdScreensaverTarget extends DelegatingLipcTarget {

    /**
     * The LIPC service name every call through this target is addressed to.
     */
    private static final String NAME = "com.torvolor.adScreensaver";

    /**
     * Creates an object to represent the ad screen saver lipc target.
     */
    public AdScreensaverTarget() {
        // Fixes this target to the ad screen saver's service name above.
        super(NAME);
    }
}
