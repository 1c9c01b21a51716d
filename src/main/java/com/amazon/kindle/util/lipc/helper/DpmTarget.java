package com.amazon.kindle.util.lipc.helper;

/**
 * Helper class to use to interact with the device policy daemon.
 */
public class DpmTarget extends DelegatingLipcTarget {

    private static final String NAME = "com.torvolor.dpmd";

    /**
     * Creates an object to represent the device policy daemon lipc target.
     */
    public DpmTarget() {
        // Fixes this target to the device policy daemon's name.
        super(NAME);
    }
}
