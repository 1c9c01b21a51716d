package com.amazon.ebook.util.settings;

/** The settings helper handed to booklets: one shared instance. */
public final class SettingsHelper {

    /**
     * Built when the class loads; the private constructor keeps it the only instance.
     */
    private static final SettingsHelper INSTANCE = new SettingsHelper();

    private SettingsHelper() {
    }

    public static SettingsHelper getInstance() {
        return INSTANCE;
    }
}
