/*
 * Singleton subclass; the registry is static in PlatformManager, so every registration is shared
 * here.
 */
package com.amazon.ebook.util;

/**
 * The platform's implementations; see PlatformManager.
 */
public class PlatformServices extends PlatformManager {

    private static final PlatformServices INSTANCE = new PlatformServices();

    public static PlatformServices getInstance() {
        return INSTANCE;
    }
}
