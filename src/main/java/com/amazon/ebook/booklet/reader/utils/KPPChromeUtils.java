/*
 * Decides from a preferences file at a fixed path whether the chrome feature is on, either
 * globally or for a given app. Each public query first calls refreshConfig, which rechecks that
 * the file exists and that the device is verified. The file is read only on the first call that
 * passes both checks, and the flag and app set stay in static fields after that.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.pl.service.DeviceCapability;
import com.amazon.ebook.pl.service.impl.DeviceCapabilityManager;
import com.amazon.ebook.util.file.UserPreferences;
import com.amazon.ebook.util.log.Log;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class KPPChromeUtils {
    private static final Log LOG           = Log.getLogger("KPPChromeUtils");

    private static boolean   chromeEnabled = false;
    private static Set<String> enabledApps = new HashSet<String>();

    /**
     * Package-private, so code in this package can clear it and force the file to be read again on
     * the next query.
     */
    static boolean           configLoaded  = false;

    private static final String CONFIG_PATH = "/var/local/CHROME_CONFIG";
    private static final String PREFERENCES_NAME = "Kindle++ Chrome";

    static final String CHROME_ENABLED_KEY = "isKPPChromeEnabled";
    static final String ENABLED_APPS_KEY = "KPPChromeEnabledApps";

    public static boolean isKPPChromeEnabled() {
        refreshConfig();
        return chromeEnabled;
    }

    public static boolean isKPPChromeEnabledForApp(String app_id) {
        // Checked before refreshConfig, so a null id logs an error and returns false without
        // touching the config.
        if (app_id == null) {
            LOG.error("app_id cannot be null");
            return false;
        }
        refreshConfig();

        return chromeEnabled || enabledApps.contains(app_id);
    }

    public static boolean isKPPChromeEnabledForAnyApp() {
        refreshConfig();

        return chromeEnabled || !enabledApps.isEmpty();
    }

    static void refreshConfig() {
        File configFile = new File(CONFIG_PATH);
        // If either check fails, only chromeEnabled is cleared and the file is not read.
        if (!configFile.exists() || !isDeviceSupported()) {
            chromeEnabled = false;
            return;
        }

        if (!configLoaded) {
            UserPreferences prefs = new UserPreferences(CONFIG_PATH,
                                                        PREFERENCES_NAME);

            chromeEnabled = prefs.getBoolean(CHROME_ENABLED_KEY, false);

            String apps = prefs.getProperty(ENABLED_APPS_KEY, null);
            loadEnabledApps(apps);

            configLoaded = true;
        }
    }

    static boolean isDeviceSupported() {
        DeviceCapability deviceCapability = DeviceCapabilityManager.getDeviceCapability();
        if (deviceCapability == null || deviceCapability.isUnverifiedDevice()) {
            LOG.info("Disabling 'Kindle++ Chrome' as cannot verify this is a supported device");
            return false;
        }
        return true;
    }

    /**
     * Splits on commas and trims each entry, so "reader, store" gives {"reader", "store"}, and a
     * null value leaves the set empty. Clearing first drops entries from an earlier load.
     */
    static void loadEnabledApps(String apps) {
        enabledApps.clear();
        if (apps != null) {
            for (String app : apps.split(",")) {
                enabledApps.add(app.trim());
            }
        }
    }
}
