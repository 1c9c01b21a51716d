package com.amazon.ebook.framework.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Named string settings the framework's services publish (such as the store language). A name
 * no service has set is read from the system properties, else the default is given.
 */
public class ServiceRegistry {

    /**
     * The one shared registry that every service writes to and reads from.
     */
    private static final ServiceRegistry instance = new ServiceRegistry();

    private final Map values = new HashMap();

    public static ServiceRegistry getInstance() {
        return instance;
    }

    /**
     * Synchronized with getString, so a reader never sees a half-made map.
     */
    public synchronized void setString(String key, String value) {
        values.put(key, value);
    }

    public synchronized String getString(String key, String defaultValue) {
        String value = (String) values.get(key);
        // Only a name never set here, or set to null, falls back to the system properties.
        if (value == null) {
            value = System.getProperty(key);
        }
        return value != null ? value : defaultValue;
    }
}
