/*
 * Supplies the Dutch text-to-speech reader interface strings as key and value pairs, and hands out
 * one lazily loaded ResourceBundle for them. The constructor fills the key table, and the static
 * accessor looks the bundle up once by name, caching it for later calls.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_nl extends KindleResourceBundle2 {
    /**
     * Names this class by its fully qualified name, so ResourceBundle.getBundle resolves the
     * lookup under this exact base name.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_nl";
    /**
     * Stays null until the first call to getResourceBundle, then holds the cached bundle that
     * every later call returns.
     */
    private static ResourceBundle bundle = null;

    /**
     * Synchronized so that concurrent first calls load the bundle only once. If getBundle throws,
     * bundle remains null and the next call tries the lookup again.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if(bundle == null) {
            bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }

        return bundle;
    }

    /**
     * Each new instance rebuilds its key table in the inherited CONTENTS_DEFAULT field.
     */
    public TTSReaderUIResources_nl() {
        // Each row is a key followed by its value. Most values are Strings, but the two dialog
        // label keys hold String arrays of button texts in order. Texts with {0} and {1} are
        // positional patterns; for example, filling the progress format with 12 and 40 yields
        // "12MB/40MB downloaden".
        this.CONTENTS_DEFAULT = new Object[][]{{"text.to.speech", "Tekst-naar-spraak"}, {"text.to.speech.update", "Tekst-naar-spraak-update beschikbaar"}, {"mini.player.title.label.error.text", "Fout bij downloaden"}, {"mini.player.download.button.default.text", "Tik om stempakket te downloaden"}, {"mini.player.download.button.retry.text", "Tik om het opnieuw te proberen"}, {"mini.player.download.button.cancel.text", "Tik om te annuleren"}, {"mini.player.download.queued.text", "Download in wachtrij"}, {"mini.player.download.connection.required.text", "Verbinding vereist"}, {"mini.player.download.insufficient.space.text", "Onvoldoende ruimte"}, {"mini.player.download.progress.format", "{0}MB/{1}MB downloaden"}, {"mini.player.download.installing.text", "Installeren"}, {"mini.player.download.installing.hint.text", "Installatie kan een paar minuten duren."}, {"mini.player.download.consistency.check.text", "Gesproken bestand verifiëren"}, {"mini.player.download.consistency.check.hint.text", "Dit kan tot een minuut duren."}, {"mini.player.title.label.update.error.text", "Fout bij downloaden update"}, {"mini.player.download.button.update.text", "Tikken om spraakpakket bij te werken"}, {"mini.player.download.update.progress.format", "Update downloaden {0}MB/{1}MB"}, {"mini.player.download.update.available.text", "Update vereist"}, {"mini.player.download.update.queued.text", "Downloaden van update in wachtrij gezet"}, {"mini.player.download.update.installing.text", "Update installeren"}, {"insufficient.space.dialog.message.template", "Voor een tekst-naar-spraak-pakket heb je {0} MB aan opslagruimte nodig. Maar om een optimale download en installatie mogeijk te maken, raden we {1} MB aan. Verwijder items van je apparaat om door te gaan met downloaden."}, {"insufficient.space.dialog.cancel.labels", new String[]{"ANNUL.", "INSTELL."}}, {"update.available.dialog.message.template", "Vereiste update voor Tekst-naar-spraak beschikbaar. Download deze update om Tekst-naar-spraak te blijven gebruiken."}, {"update.available.dialog.confirm.labels", new String[]{"OK"}}, {"full.player.reading.speed.label.text", "Leessnelheid"}, {"full.player.sleep.timer.label.text", "Slaaptimer"}, {"full.player.no.bluetooth.connect.text", "Geen Bluetooth verbonden"}, {"time.format.minutes.format", "{0} minuten"}, {"sleep.timer.off", "Uit"}, {"sleep.timer.dialog.title", "Slaaptimer"}, {"narration.speed.dialog.title", "Leessnelheid"}, {"jit.tutorial.description", "Je kunt nu naar je Kindle-boeken luisteren door een headset/speaker met Bluetooth te koppelen en een stempakket te downloaden."}, {"bluetooth.device.off", "Bluetooth is uit"}, {"bluetooth.device.no.connected", "Geen Bluetooth verbonden"}, {"bluetooth.device.connected.format", "Verbonden met {0}"}};
    }
}
