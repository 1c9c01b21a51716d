// Stand-in for the device's booklet runtime service registry: keeps the services this program registers, in memory.
package com.amazon.kindle.restricted.runtime;

import com.amazon.ebook.util.file.UserPreferences;

import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

/**
 * Finds services by the class they are registered under: first among those registered here,
 * then in the OSGi bundle context, if one was given, and last among the stand-ins of the
 * device's own services ({@link DefaultServices}).
 */
public class Framework {

    private static final Map SERVICES = new HashMap();
    private static BundleContext context;
    private static UserPreferences prefs;

    /**
     * Registers a service under a class; null removes it.
     */
    public static synchronized void registerService(Class serviceClass, Object service) {
        if (service == null) {
            SERVICES.remove(serviceClass.getName());
        } else {
            SERVICES.put(serviceClass.getName(), service);
        }
    }

    /**
     * Sets the bundle context in which services are also looked up.
     */
    public static synchronized void setBundleContext(BundleContext bundleContext) {
        context = bundleContext;
    }

    /**
     * @return the service registered under the class, else its stand-in, else null
     */
    public static synchronized <T> T getService(Class<T> serviceClass) {
        Object service = SERVICES.get(serviceClass.getName());
        if (service == null && context != null) {
            ServiceReference ref = context.getServiceReference(serviceClass.getName());
            if (ref != null) {
                service = context.getService(ref);
            }
        }
        if (service == null) {
            service = DefaultServices.get(serviceClass);
        }
        return (T) service;
    }

    /**
     * @return the service registered under the class
     * @throws IllegalStateException if there is none
     */
    public static <T> T getServiceOrThrowException(Class<T> serviceClass) {
        T service = getService(serviceClass);
        if (service == null) {
            throw new IllegalStateException("Service not available: " + serviceClass.getName());
        }
        return service;
    }

    /**
     * @return the framework's preferences, kept in the writable preferences directory
     */
    public static synchronized UserPreferences getFrameworkPrefs() {
        if (prefs == null) {
            prefs = new UserPreferences(Const.getInstance().getPrefsPath() + "/framework.preferences", "framework");
        }
        return prefs;
    }
}
