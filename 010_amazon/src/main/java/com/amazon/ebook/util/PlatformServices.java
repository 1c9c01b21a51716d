package com.amazon.ebook.util;

/**
 * The platform's implementations under the name some framework classes use; see PlatformManager.
 */
public class PlatformServices extends PlatformManager {

    private static final PlatformServices INSTANCE = new PlatformServices();

    public static PlatformServices getInstance() {
        return INSTANCE;
    }
}
