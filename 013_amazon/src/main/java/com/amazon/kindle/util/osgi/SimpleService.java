package com.amazon.kindle.util.osgi;

import org.osgi.framework.BundleContext;

/**
 * A service started and stopped with a bundle context.
 */
public interface SimpleService {

    void start(BundleContext context) throws Exception;

    void stop(BundleContext context) throws Exception;
}
