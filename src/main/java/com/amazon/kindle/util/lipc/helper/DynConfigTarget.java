package com.amazon.kindle.util.lipc.helper;

/**
 * Helper class to use to interact with the dynamic configuration daemon.
 */
public class DynConfigTarget extends DelegatingLipcTarget {

    private static final String NAME = "com.torvolor.dynconfig";

    /**
     * Creates an object to represent the dynamic configuration daemon lipc target.
     */
    public DynConfigTarget() {
        // Fixes this target to the dynamic configuration daemon's service name.
        super(NAME);
    }
}
