/*
 * Another singleton over PlatformManager's static registry, seeing the same registrations as
 * PlatformServices.
 */
package com.amazon.ebook.util;

/**
 * The platform's implementations; see PlatformManager.
 */
public class ServiceRegistry extends PlatformManager {

    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }
}
