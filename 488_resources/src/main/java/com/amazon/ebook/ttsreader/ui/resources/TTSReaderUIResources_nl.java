/*
 * Supplies the Dutch text for the text-to-speech reader's screens as a resource bundle: the
 * constructor fills an inherited key/value table, and a static accessor loads this same class by
 * name once and hands out the cached bundle. Values holding {0} or {1} are templates whose slots
 * the caller fills, such as megabyte counts or a device name.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

/**
 * Dutch strings for the TTS Reader UI.
 */
public class TTSReaderUIResources_nl extends KindleResourceBundle2 {
    /**
     * Fully qualified name of this very class, so getBundle loads it directly; moving or renaming
     * the class means updating this string.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_nl";
    /**
     * Stays null until the first getResourceBundle call, then holds the loaded bundle.
     */
    private static ResourceBundle resourceBundle = null;

    /**
     * Synchronized so concurrent first calls cannot both run getBundle; later calls return the
     * cached instance. If loading fails, getBundle throws MissingResourceException and the cache
     * stays null, so the next call tries again.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if (resourceBundle == null) {
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return resourceBundle;
    }

    public TTSReaderUIResources_nl() {
        // Each row pairs a key with its value. Every value is a String except the cancel labels
        // entry, which is a two-element String array.
        CONTENTS_DEFAULT = new Object[][] {
            { "text.to.speech", "Tekst-naar-spraak" },
            { "mini.player.title.label.error.text", "Fout bij downloaden" },
            { "mini.player.download.button.default.text", "Tik om stempakket te downloaden" },
            { "mini.player.download.button.retry.text", "Tik om het opnieuw te proberen" },
            { "mini.player.download.button.cancel.text", "Tik om te annuleren" },
            { "mini.player.download.queued.text", "Download in wachtrij" },
            { "mini.player.download.connection.required.text", "Verbinding vereist" },
            { "mini.player.download.insufficient.space.text", "Onvoldoende ruimte" },
            { "mini.player.download.progress.format", "{0}MB/{1}MB downloaden" },
            { "mini.player.download.installing.text", "Installeren" },
            { "mini.player.download.installing.hint.text", "Installatie kan een paar minuten duren." },
            { "mini.player.download.consistency.check.text", "Gesproken bestand verifi\u00ebren" },
            { "mini.player.download.consistency.check.hint.text", "Dit kan tot een minuut duren." },
            { "insufficient.space.dialog.message.template", "Voor een tekst-naar-spraak-pakket heb je {0} MB aan opslagruimte nodig. " +
                "Maar om een optimale download en installatie mogeijk te maken, raden we {1} MB aan. " +
                "Verwijder items van je apparaat om door te gaan met downloaden." },
            { "insufficient.space.dialog.cancel.labels", new String[] { "ANNUL.", "INSTELL." } },
            { "full.player.reading.speed.label.text", "Leessnelheid" },
            { "full.player.sleep.timer.label.text", "Slaaptimer" },
            { "full.player.no.bluetooth.connect.text", "Geen Bluetooth verbonden" },
            { "time.format.minutes.format", "{0} minuten" },
            { "sleep.timer.off", "Uit" },
            { "sleep.timer.dialog.title", "Slaaptimer" },
            { "narration.speed.dialog.title", "Leessnelheid" },
            { "jit.tutorial.description", "Je kunt nu naar je Kindle-boeken luisteren door " +
                "een headset/speaker met Bluetooth te koppelen en een stempakket te downloaden." },
            { "bluetooth.device.off", "Bluetooth is uit" },
            { "bluetooth.device.no.connected", "Geen Bluetooth verbonden" },
            { "bluetooth.device.connected.format", "Verbonden met {0}" },
        };
    }
}
