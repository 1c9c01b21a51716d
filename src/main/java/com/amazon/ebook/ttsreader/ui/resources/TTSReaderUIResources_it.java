/*
 * Italian text for the text-to-speech reader UI: mini player download and update states, dialogs,
 * full player labels, sleep timer, tutorial and Bluetooth status. The constructor fills the
 * key/value table, and a static accessor loads and caches one shared bundle by its fixed name.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_it extends KindleResourceBundle2 {
    /**
     * This is the fully qualified name of this same class, so the static accessor looks up this
     * Italian bundle by name rather than by choosing a locale.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_it";
    /**
     * Holds the cached bundle. It is null until the first successful call to the accessor.
     */
    private static ResourceBundle resourceBundle;

    /**
     * Synchronized so that concurrent first calls cannot both pass the null check and load the
     * bundle twice. Every call after the first returns the same instance.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if (resourceBundle == null) {
            // If loading throws, nothing is assigned and the field stays null, so the next call
            // tries to load again.
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return resourceBundle;
    }

    public TTSReaderUIResources_it() {
        // Each row pairs a key with its value. Most values are strings, but the two dialog label
        // rows hold String arrays with one entry per button: two for the insufficient space dialog
        // and one for the update dialog. Values with {0} and {1} are positional templates. For
        // example, the progress format given 12 and 40 would read "Download: 12 MB/40 MB".
        CONTENTS_DEFAULT = new Object[][] {
            { "text.to.speech", "Da Testo a Voce" },
            { "text.to.speech.update", "Aggiornamento di Da Testo a Voce disponibile" },

            // Mini Player - Download Pack state UI
            { "mini.player.title.label.error.text", "Errore di download" },
            { "mini.player.download.button.default.text", "Tocca per scaricare il Pacchetto vocale" },
            { "mini.player.download.button.retry.text", "Tocca per riprovare" },
            { "mini.player.download.button.cancel.text", "Tocca per annullare" },
            { "mini.player.download.queued.text", "Download messo in coda" },
            { "mini.player.download.connection.required.text", "Connessione necessaria" },
            { "mini.player.download.insufficient.space.text", "Spazio insufficiente" },
            {
                "mini.player.download.progress.format", "Download: {0} MB/{1} MB"
            },
            { "mini.player.download.installing.text", "Installazione in corso" },
            { "mini.player.download.installing.hint.text", "L\u02bcinstallazione potrebbe richiedere qualche minuto." },
            { "mini.player.download.consistency.check.text", "Verifica del file voce in corso" },
            { "mini.player.download.consistency.check.hint.text", "Questa operazione potrebbe richiedere circa 1 minuto." },

            // Mini Player - Update Pack state UI
            { "mini.player.title.label.update.error.text", "Errore durante il download dell’aggiornamento" },
            { "mini.player.download.button.update.text", "Tocca per aggiornare il Pacchetto vocale" },
            {
                "mini.player.download.update.progress.format", "Download dell’aggiornamento: {0} MB/{1} MB"
            },
            { "mini.player.download.update.available.text", "Aggiornamento richiesto" },
            { "mini.player.download.update.queued.text", "Download dell’aggiornamento messo in coda" },
            { "mini.player.download.update.installing.text", "Installazione dell’aggiornamento" },

            // Dialogs - Insufficient Space Dialog
            {
                "insufficient.space.dialog.message.template",
                "Il pacchetto vocale Da Testo a Voce richiede {0} MB di spazio di archiviazione, ma per garantire un download e un\u02bcinstallazione ottimali consigliamo {1} MB. Rimuovi elementi archiviati nel tuo dispositivo per continuare il download."
            },
            { "insufficient.space.dialog.cancel.labels", new String[] { "ANNULLA", "IMPOSTAZIONI" } },

            // Dialogs - Update Available Dialog
            {
                "update.available.dialog.message.template",
                "È disponibile un aggiornamento necessario per Da Testo a Voce. Scaricalo per continuare a utilizzare quella funzionalità."
            },
            { "update.available.dialog.confirm.labels", new String[] { "OK" } },

            // Full player labels
            { "full.player.reading.speed.label.text", "Velocità di lettura" },
            { "full.player.sleep.timer.label.text", "Timer di sospensione" },
            { "full.player.no.bluetooth.connect.text", "Nessun Bluetooth connesso" },
            { "time.format.minutes.format", "{0} min" },

            // Sleep timer and reading speed dialogs
            { "sleep.timer.off", "Spento" },
            { "sleep.timer.dialog.title", "Timer di sospensione" },
            { "narration.speed.dialog.title", "Velocità di lettura" },

            // Tutorial (JIT)
            {
                "jit.tutorial.description",
                "Ora puoi ascoltare i tuoi libri Kindle associando le cuffie o un altoparlante Bluetooth e scaricando il pacchetto vocale."
            },

            // Bluetooth device status
            { "bluetooth.device.off", "Bluetooth spento" },
            { "bluetooth.device.no.connected", "Nessun Bluetooth connesso" },
            { "bluetooth.device.connected.format", "Connesso a {0}" }
        };
    }
}
