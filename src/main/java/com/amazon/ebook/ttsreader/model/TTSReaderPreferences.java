package com.amazon.ebook.ttsreader.model;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.UserProfilePreferences;

/**
 * Class that manages all the preferences related to the TTSReader
 */
public class TTSReaderPreferences {

    private static final Log LOG = Log.uf(TTSReaderPreferences.class.getSimpleName());

    /**
     * Preferences persist to this file, so the speed survives restarts.
     */
    private final UserProfilePreferences preferences = new UserProfilePreferences(
            "/var/local/java/prefs/TTSReaderPreference.pref",
            TTSReaderPreferences.class.getSimpleName());

    /**
     * Singleton holder class for singleton
     */
    private static class Holder {
        private static final TTSReaderPreferences INSTANCE = new TTSReaderPreferences();
    }

    /**
     * Private constructor for singleton
     */
    private TTSReaderPreferences() {
    }

    public static TTSReaderPreferences getInstance() {
        return Holder.INSTANCE;
    }

    /*
     * Function for setting narration speed
     */
    public void setNarrationSpeed(float speed) {
        // Stored as text; read back through getNarrationSpeed, which falls back on parse errors.
        preferences.setProperty("tts.narration.speed", String.valueOf(speed));
    }

    /*
     * Function for retrieving narration speed
     */
    public float getNarrationSpeed() {
        // 1.0 is the default speed when no value has been saved.
        String speedInSharedPref = preferences.getProperty(
                "tts.narration.speed", String.valueOf(1.0F));
        try {
            return Float.parseFloat(speedInSharedPref);
        } catch (NumberFormatException e) {
            LOG.error("Fail to parse speed from pref. Fallback to default.");
            return 1.0F;
        }
    }

}
