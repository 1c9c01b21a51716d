// Stand-in for the device's booklet runtime service registry: keeps the services this program registers, in memory.
package com.amazon.kindle.restricted.runtime;

import com.amazon.ebook.util.file.UserPreferences;

import java.util.HashMap;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

/**
 * Finds services by the class they are registered under: first among those registered here,
 * then in the OSGi bundle context, if one was given, and last among the stand-ins of the
 * device's own services ({@link DefaultServices}).
 */
public class Framework {

    private static final Map SERVICES = new HashMap();
    private static final Map REGISTRATIONS = new HashMap();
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
        if (context != null) {
            publish(serviceClass.getName(), service);
        }
    }

    /**
     * Sets the bundle context in which services are also looked up, and registers there the
     * services registered here and the stand-ins, so that bundles waiting for them find them.
     */
    public static synchronized void setBundleContext(BundleContext bundleContext) {
        context = bundleContext;
        Object standIn = DefaultServices.get(com.amazon.kindle.identity.KindleIdentity.class);
        Class[] types = standIn.getClass().getInterfaces();
        for (int i = 0; i < types.length; i++) {
            publish(types[i].getName(), standIn);
        }
        Class[] own = { com.amazon.kindle.util.lipc.impl.Lipc.class, com.amazon.kindle.content.catalog.CatalogService.class,
                com.amazon.kindle.storage.StorageManagerService.class };
        for (int i = 0; i < own.length; i++) {
            publish(own[i].getName(), DefaultServices.get(own[i]));
        }
        for (int i = 0; i < DefaultServices.PLAIN.length; i++) {
            publish(DefaultServices.PLAIN[i].getName(), DefaultServices.get(DefaultServices.PLAIN[i]));
        }
        Object[] names = SERVICES.keySet().toArray();
        for (int i = 0; i < names.length; i++) {
            publish((String) names[i], SERVICES.get(names[i]));
        }
    }

    /**
     * Registers the service in the bundle context under the class name, in place of what was
     * registered there from here before; null only withdraws that.
     */
    private static void publish(String name, Object service) {
        ServiceRegistration old = (ServiceRegistration) REGISTRATIONS.remove(name);
        if (old != null) {
            old.unregister();
        }
        if (service != null) {
            REGISTRATIONS.put(name, context.registerService(name, service, null));
        }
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
