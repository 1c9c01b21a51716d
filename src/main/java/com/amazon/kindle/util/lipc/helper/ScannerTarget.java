package com.amazon.kindle.util.lipc.helper;

/**
 * Helper class to use to interact with the content scanner daemon.
 */
public class ScannerTarget extends DelegatingLipcTarget {

    private static final String NAME = "com.torvolor.scanner";

    /**
     * Creates an object to represent the content scanner daemon lipc target.
     */
    public ScannerTarget() {
        // Fixes this target to the content scanner daemon's service name.
        super(NAME);
    }
}
