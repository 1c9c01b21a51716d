/*
 * Italian strings for the text-to-speech reader's mini player, full player, voice-pack download,
 * sleep timer and Bluetooth status, stored as key/value rows in the table the constructor fills. A
 * static accessor loads the bundle named by BUNDLE_NAME once and returns that same instance to
 * every later caller.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_it extends KindleResourceBundle2 {
    /**
     * Fully qualified name of this class, passed to the bundle lookup in getResourceBundle.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_it";
    /**
     * Cache for the loaded bundle; it stays null until the first getResourceBundle call.
     */
    private static ResourceBundle resourceBundle;
    
    /**
     * Synchronized so that two threads arriving before the cache is set cannot both run the lookup
     * and overwrite each other's result; after the first call, the null check skips the lookup and
     * returns the cached bundle.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if (resourceBundle == null) {
            resourceBundle = TTSReaderUIResources_it.getBundle(BUNDLE_NAME);
        }

        return resourceBundle;
    }

    public TTSReaderUIResources_it() {
        // Rows containing {0} and {1} take positional values from the caller: the progress line
        // takes megabytes downloaded, then the total, and the insufficient-space message takes the
        // required size, then the recommended size. The cancel-labels value is a String array
        // rather than a String, so callers must read it as an array, with cancel first and
        // settings second. Unicode escapes keep the accented letters and the apostrophe in ASCII
        // source. The trailing comma after the last row is legal in a Java array initializer.
        CONTENTS_DEFAULT = new Object [][] {
                {
                    "text.to.speech", "Da Testo a Voce"
                },
                {
                    "mini.player.title.label.error.text", "Errore di download"
                },
                {
                    "mini.player.download.button.default.text", "Tocca per scaricare il Pacchetto vocale"
                },
                {
                    "mini.player.download.button.retry.text", "Tocca per riprovare"
                },
                {
                    "mini.player.download.button.cancel.text", "Tocca per annullare"
                },
                {
                    "mini.player.download.queued.text", "Download messo in coda"
                },
                {
                    "mini.player.download.connection.required.text", "Connessione necessaria"
                },
                {
                    "mini.player.download.insufficient.space.text", "Spazio insufficiente"
                },
                {
                    "mini.player.download.progress.format", "Download: {0} MB/{1} MB"
                },
                {
                    "mini.player.download.installing.text", "Installazione in corso"
                },
                {
                    "mini.player.download.installing.hint.text", "L\u02bcinstallazione potrebbe richiedere qualche minuto."
                },
                {
                    "mini.player.download.consistency.check.text", "Verifica del file voce in corso"
                },
                {
                    "mini.player.download.consistency.check.hint.text", "Questa operazione potrebbe richiedere circa 1 minuto."
                },
                {
                    "insufficient.space.dialog.message.template", "Il pacchetto vocale Da Testo a Voce richiede {0} MB di spazio di archiviazione, ma per garantire un download e un\u02bcinstallazione ottimali consigliamo {1} MB. Rimuovi elementi archiviati nel tuo dispositivo per continuare il download."
                },
                {
                    "insufficient.space.dialog.cancel.labels", new String [] {
                        "ANNULLA", "IMPOSTAZIONI"
                    }
                },
                {
                    "full.player.reading.speed.label.text", "Velocit\u00e0 di lettura"
                },
                {
                    "full.player.sleep.timer.label.text", "Timer di sospensione"
                },
                {
                    "full.player.no.bluetooth.connect.text", "Nessun Bluetooth connesso"
                },
                {
                    "time.format.minutes.format", "{0} min"
                },
                {
                    "sleep.timer.off", "Spento"
                },
                {
                    "sleep.timer.dialog.title", "Timer di sospensione"
                },
                {
                    "narration.speed.dialog.title", "Velocit\u00e0 di lettura"
                },
                {
                    "jit.tutorial.description", "Ora puoi ascoltare i tuoi libri Kindle associando le cuffie o un altoparlante Bluetooth e scaricando il pacchetto vocale."
                },
                {
                    "bluetooth.device.off", "Bluetooth spento"
                },
                {
                    "bluetooth.device.no.connected", "Nessun Bluetooth connesso"
                },
                {
                    "bluetooth.device.connected.format", "Connesso a {0}"
                },
                
        };
    }

}
