/*
 * Supplies the Spanish display text for the text-to-speech reader UI. This covers voice-package
 * download states in the mini player, the low-storage dialog, full-player labels, the sleep timer
 * and reading speed dialogs, and Bluetooth connection messages. The constructor fills the
 * inherited CONTENTS_DEFAULT table with key/value rows. Some values are patterns with {0} and {1}
 * placeholders that callers fill in, such as megabytes downloaded and total, or a device name.
 * getResourceBundle loads the bundle once by name and then returns the cached instance.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_es extends KindleResourceBundle2 {
    /**
     * Base name given to ResourceBundle.getBundle, equal to this class's own fully qualified name.
     */
    static private final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_es";
    /**
     * Cached bundle, null until the first getResourceBundle call, then reused for every later
     * call.
     */
    private static ResourceBundle resourceBundle;

    /**
     * Synchronized so that concurrent first callers cannot both see null; one load happens and all
     * callers share that instance.
     */
    static synchronized public ResourceBundle getResourceBundle () {
        if (resourceBundle == null) {
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return resourceBundle;
    }

    public TTSReaderUIResources_es() {
        // Each row pairs a lookup key with its value. Most values are Strings, but the cancel
        // labels row holds a two-element String array for the dialog's two buttons.
        this.CONTENTS_DEFAULT = new Object[][] { 
            { "text.to.speech", "Texto a voz" },
            { "mini.player.title.label.error.text", "Error al descargar" },
            { "mini.player.download.button.default.text", "Pulsa aquí para descargar el paquete de voz." },
            { "mini.player.download.button.retry.text", "Pulsa aquí para volver a intentarlo." },
            { "mini.player.download.button.cancel.text", "Pulsa aquí para cancelar." },
            { "mini.player.download.queued.text", "Descarga en cola" },
            { "mini.player.download.connection.required.text", "Se requiere conexión" },
            { "mini.player.download.insufficient.space.text", "Espacio insuficiente" },
            { "mini.player.download.progress.format", "Descargando {0} MB/{1} MB" },
            { "mini.player.download.installing.text", "Instalando" },
            { "mini.player.download.installing.hint.text", "El proceso de instalación puede tardar un par de minutos." },
            { "mini.player.download.consistency.check.text", "Verificando archivo de voz" },
            { "mini.player.download.consistency.check.hint.text", "Este proceso puede llevar alrededor de 1 minuto." },

            { "insufficient.space.dialog.message.template", "El paquete de voz de texto a voz requiere {0} MB de almacenamiento, pero para garantizar una descarga e instalación óptimas, recomendamos {1} MB. Elimina elementos del almacenamiento del dispositivo para continuar con la descarga." },
            { "insufficient.space.dialog.cancel.labels", new String[] { "CANCELAR", "CONFIGURACIÓN" } },

            { "full.player.reading.speed.label.text", "Velocidad de lectura" },
            { "full.player.sleep.timer.label.text", "Temporizador de sueño" },
            { "full.player.no.bluetooth.connect.text", "Ningún dispositivo Bluetooth conectado" },

            { "time.format.minutes.format", "{0} min" }, 
            { "sleep.timer.off", "Desactivado" },
            { "sleep.timer.dialog.title", "Temporizador de sueño" },
            { "narration.speed.dialog.title", "Velocidad de lectura" },

            { "jit.tutorial.description", "Ahora puedes escuchar tus libros de kindle vinculando unos auriculares o un altavoz Bluetooth y descargando el paquete de voz."},
            { "bluetooth.device.off", "El Bluetooth está desactivado" },
            { "bluetooth.device.no.connected", "Ningún dispositivo Bluetooth conectado" },
            { "bluetooth.device.connected.format", "Conectado a {0}" },
        };
    }
}
