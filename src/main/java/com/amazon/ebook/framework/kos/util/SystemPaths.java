package com.amazon.ebook.framework.kos.util;

import com.amazon.ebook.framework.impl.DeviceConfig;

/**
 * The device's well-known folders by key, read from the device configuration: system, prefs,
 * data, cache, log, documents and the user store (KEYS[6]). Unknown keys give null.
 */
public final class SystemPaths {

    public static final String[] KEYS = {
        "system", "prefs", "data", "cache", "log", "documents", "userstore"
    };

    private SystemPaths() {
    }

    public static Object resolve(String key) {
        DeviceConfig config = DeviceConfig.getInstance();
        // Until the device configuration exists, every key gives null.
        if (config == null) {
            return null;
        }
        // The paths are listed in KEYS order, so paths[i] is the folder of KEYS[i]. Both arrays
        // must change together. The configuration is read again on each call.
        String[] paths = {
            config.getSystemDirInternal(), config.getPrefsDir(), config.getDataDirectory(),
            config.getCacheDirectory(), config.getLogDirectory(), config.getDocumentsDir(),
            config.getDeviceRoot()
        };
        // A null key matches nothing and gives null.
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(key)) {
                return paths[i];
            }
        }
        return null;
    }
}
