package com.amazon.kindle.util.osgi;

/**
 * Gives access to the OSGi services a component depends on.
 */
public interface ServiceAccessor {

    /** The registered service of the given interface, or null. */
    Object getService(Class serviceClass);
}
