package com.amazon.kindle.util.osgi;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * A service started and stopped with a bundle context: the activator of its bundle.
 */
public interface SimpleService extends BundleActivator {

    /**
     * Redeclared from BundleActivator; the framework calls these as the bundle starts and stops.
     */
    void start(BundleContext context) throws Exception;

    void stop(BundleContext context) throws Exception;
}
