package com.amazon.ebook.util;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Holds the platform's implementations (keyboard, key shortcuts ...): each registered object is
 * found under every interface it implements; see InstanceRegistry.
 */
public class PlatformManager {

    /**
     * Static, so PlatformManager, PlatformServices and ServiceRegistry share this one registry
     * whichever instance is used.
     */
    private static final Hashtable REGISTRY = new Hashtable();

    private static final PlatformManager INSTANCE = new PlatformManager();

    protected PlatformManager() {
    }

    public static PlatformManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the object under all its interfaces.
     *
     * @throws ClassNotFoundException if it implements none
     */
    public void registerImplementation(Object impl) throws ClassNotFoundException {
        List intfs = new ArrayList();
        // Walks superclasses too, so interfaces declared on a parent class are registered as well.
        for (Class c = impl.getClass(); c != null; c = c.getSuperclass()) {
            addInterfaces(c.getInterfaces(), intfs);
        }
        if (intfs.isEmpty()) {
            // Thrown before anything is put, so a failed registration leaves the registry
            // unchanged. A null impl throws NullPointerException instead.
            throw new ClassNotFoundException("No Interface found for " + impl.getClass().getName());
        }
        for (int i = 0; i < intfs.size(); i++) {
            // A later object registered under the same interface replaces the earlier one.
            REGISTRY.put(intfs.get(i), impl);
        }
    }

    private static void addInterfaces(Class[] intfs, List out) {
        for (int i = 0; i < intfs.length; i++) {
            // Skipping interfaces already listed also avoids re-walking a superinterface reached
            // twice.
            if (!out.contains(intfs[i])) {
                out.add(intfs[i]);
                addInterfaces(intfs[i].getInterfaces(), out);
            }
        }
    }

    /** @return the implementation registered under the interface, or null */
    public Object getImplementation(Class intf) {
        return REGISTRY.get(intf);
    }

    public Object getService(Class intf) {
        return getImplementation(intf);
    }
}
