package com.amazon.ebook.util;

/**
 * The platform's implementations under the name some framework classes use; see PlatformManager.
 */
public class ServiceRegistry extends PlatformManager {

    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }
}
