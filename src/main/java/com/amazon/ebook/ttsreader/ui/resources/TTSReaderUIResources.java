/*
 * Supplies the English default strings for the text-to-speech reader UI, plus one shared, lazily
 * loaded ResourceBundle for reading them. The constructor fills the inherited CONTENTS_DEFAULT
 * table with key/value pairs. getResourceBundle loads the bundle by this class's own fully
 * qualified name and caches it for every later caller.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

/**
 * UI resources for TTSReader.
 */
public class TTSReaderUIResources extends KindleResourceBundle2 {
    /**
     * Must match this class's fully qualified name, because ResourceBundle.getBundle looks up the
     * bundle class by this base name plus any locale suffix.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources";
    private static ResourceBundle bundle;

    /**
     * Synchronized so that two threads making the first call cannot both see null and load the
     * bundle separately; after that, every caller gets the same cached instance.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if (bundle == null) {
            bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return bundle;
    }

    public TTSReaderUIResources() {
        // Placeholders written {0} and {1} are filled by position, so the download progress line
        // takes the downloaded size first and the total second. The cancel-labels entry holds a
        // String[] rather than a String, so it must be read with getStringArray or getObject;
        // getString would throw ClassCastException on it.
        CONTENTS_DEFAULT = new Object[][]{
            { "text.to.speech", "Text-to-Speech" },
            // Download states
            { "mini.player.title.label.error.text", "Error Downloading" },
            { "mini.player.download.button.default.text", "Tap to Download Voice Package" },
            { "mini.player.download.button.retry.text", "Tap to Retry" },
            { "mini.player.download.button.cancel.text", "Tap to Cancel" },
            { "mini.player.download.queued.text", "Download Queued" },
            { "mini.player.download.connection.required.text", "Connection Required" },
            { "mini.player.download.insufficient.space.text", "Insufficient Space" },
            { "mini.player.download.progress.format", "Downloading {0}MB/{1}MB" },
            { "mini.player.download.installing.text", "Installing" },
            { "mini.player.download.installing.hint.text", "Installation may take couple of minutes." },
            { "mini.player.download.consistency.check.text", "Verifying Voice File" },
            { "mini.player.download.consistency.check.hint.text", "This may take around 1 minute." },

            { "insufficient.space.dialog.message.template", "Text-to-Speech voice package requires {0}MB of storage, but to ensure optimal download and installation we recommend {1}MB. Please remove items from your device storage to continue downloading." },
            { "insufficient.space.dialog.cancel.labels", new String[]{"CANCEL", "SETTINGS"} },

            // Full player labels
            { "full.player.reading.speed.label.text", "Reading Speed" },
            { "full.player.sleep.timer.label.text", "Sleep Timer" },
            { "full.player.no.bluetooth.connect.text", "No Bluetooth Connected" },
            { "time.format.minutes.format", "{0} mins" },

            { "sleep.timer.off", "Off" },
            { "sleep.timer.dialog.title", "Sleep Timer" },
            { "narration.speed.dialog.title", "Reading Speed" },

            // JIT tutorial texts
            { "jit.tutorial.description", "You can now listen to your kindle books by pairing a Bluetooth headset/speaker and download voice pack." },

            // Bluetooth device
            { "bluetooth.device.off", "Bluetooth is off" },
            { "bluetooth.device.no.connected", "No Bluetooth Connected" },
            { "bluetooth.device.connected.format", "Connected to {0}" }
        };
    }
}
