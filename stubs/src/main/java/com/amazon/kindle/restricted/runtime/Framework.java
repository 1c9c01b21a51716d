// Stand-in for the device's booklet runtime service registry: keeps the services this program registers, in memory.
package com.amazon.kindle.restricted.runtime;

import com.amazon.ebook.util.file.UserPreferences;

import java.util.HashMap;
import java.util.Iterator;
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
    private static volatile BundleContext context;
    private static UserPreferences prefs;
    static {
        registerService(com.amazon.kindle.restricted.webservices.authentication.DeviceAuthenticationService.class, new com.amazon.kindle.restricted.webservices.authentication.DeviceAuthenticationService());
        registerService(com.amazon.kindle.content.catalog.readstate.ContentReadStateService.class, new com.amazon.kindle.content.catalog.readstate.ContentReadStateService());
    }

    /**
     * Registers a service under a class; null removes it.
     */
    public static void registerService(Class serviceClass, Object service) {
        synchronized (Framework.class) {
            if (service == null) {
                SERVICES.remove(serviceClass.getName());
            } else {
                SERVICES.put(serviceClass.getName(), service);
            }
        }
        publish(serviceClass.getName(), service);
    }

    /**
     * Sets the bundle context in which services are also looked up, and registers there the
     * services registered here and the stand-ins, so that bundles waiting for them find them.
     */
    public static void setBundleContext(BundleContext bundleContext) {
        Map registered;
        synchronized (Framework.class) {
            context = bundleContext;
            registered = new HashMap(SERVICES);
        }
        Object standIn = DefaultServices.get(com.amazon.kindle.identity.KindleIdentity.class);
        Class[] types = standIn.getClass().getInterfaces();
        for (int i = 0; i < types.length; i++) {
            publish(types[i].getName(), standIn);
        }
        Class[] own = { com.amazon.kindle.util.lipc.impl.Lipc.class, com.amazon.kindle.content.catalog.CatalogService.class,
                com.amazon.kindle.storage.StorageManagerService.class, com.amazon.kindle.restricted.net.transfer.TransferService.class,
                com.amazon.kindle.krx.IKindleReaderSDK.class, com.amazon.kindle.profile.household.HouseholdService.class,
                com.amazon.kindle.profile.freetime.FreeTimeService.class };
        for (int i = 0; i < own.length; i++) {
            publish(own[i].getName(), DefaultServices.get(own[i]));
        }
        for (int i = 0; i < DefaultServices.PLAIN.length; i++) {
            publish(DefaultServices.PLAIN[i].getName(), DefaultServices.get(DefaultServices.PLAIN[i]));
        }
        for (Iterator it = registered.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            publish((String) entry.getKey(), entry.getValue());
        }
    }

    /**
     * Registers the service in the bundle context, if there is one, under the class name, in place
     * of what was registered there from here before; null only withdraws that. Runs without the
     * registry's lock: the framework tells waiting bundles at once, on this thread.
     */
    private static void publish(String name, Object service) {
        BundleContext bundleContext = context;
        if (bundleContext == null) {
            return;
        }
        ServiceRegistration registration = service == null ? null : bundleContext.registerService(name, service, null);
        ServiceRegistration old;
        synchronized (REGISTRATIONS) {
            old = (ServiceRegistration) (registration == null ? REGISTRATIONS.remove(name) : REGISTRATIONS.put(name, registration));
        }
        if (old != null) {
            old.unregister();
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
