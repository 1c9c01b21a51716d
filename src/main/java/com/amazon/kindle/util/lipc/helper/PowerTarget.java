package com.amazon.kindle.util.lipc.helper;

/**
 * Helper class to use to interact with the power daemon.
 */
public class PowerTarget extends DelegatingLipcTarget {

    private static final String NAME = "com.torvolor.powerd";

    /**
     * Creates an object to represent the power daemon lipc target.
     */
    public PowerTarget() {
        // Fixes this target to the power daemon's service name.
        super(NAME);
    }
}
