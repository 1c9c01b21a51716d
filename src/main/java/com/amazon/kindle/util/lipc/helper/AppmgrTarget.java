package com.amazon.kindle.util.lipc.helper;

/**
 * Helper class to use to interact with the application manager daemon.
 */
public class AppmgrTarget extends DelegatingLipcTarget {

    private static final String NAME = "com.torvolor.appmgrd";

    /**
     * Creates an object to represent the application manager daemon lipc target.
     */
    public AppmgrTarget() {
        // Fixes this target to the application manager's service name above.
        super(NAME);
    }
}
