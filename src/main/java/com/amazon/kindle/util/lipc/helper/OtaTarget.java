package com.amazon.kindle.util.lipc.helper;

/**
 * Helper class to use to interact with the update daemon.
 */
public class OtaTarget extends DelegatingLipcTarget {

    private static final String NAME = "com.torvolor.otaupd";

    /**
     * Creates an object to represent the update daemon lipc target.
     */
    public OtaTarget() {
        // Fixes this target to the update daemon's service name.
        super(NAME);
    }
}
