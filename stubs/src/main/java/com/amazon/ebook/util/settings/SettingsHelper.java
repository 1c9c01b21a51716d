// Stand-in for the device's settings helper handed to booklets: one shared instance, no settings of its own.
package com.amazon.ebook.util.settings;

public final class SettingsHelper {

    private static final SettingsHelper INSTANCE = new SettingsHelper();

    private SettingsHelper() {
    }

    public static SettingsHelper getInstance() {
        return INSTANCE;
    }
}
