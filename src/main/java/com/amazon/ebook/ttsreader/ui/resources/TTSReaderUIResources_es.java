/*
 * Supplies the Spanish texts of the text-to-speech reader interface as key/value pairs and offers
 * one shared, lazily loaded ResourceBundle under this class's own name. The constructor fills the
 * inherited CONTENTS_DEFAULT table, and getResourceBundle loads the bundle once through
 * ResourceBundle.getBundle and returns the cached instance on later calls.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

public class TTSReaderUIResources_es extends KindleResourceBundle2  {
    /**
     * The base name is this class's fully qualified name. getBundle tries candidate names that add
     * the default locale's suffixes to it before falling back to this bare name.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_es";

    /**
     * Shared by all instances; it stays null until the first call to getResourceBundle that
     * succeeds.
     */
    private static ResourceBundle resourceBundle;

    /**
     * Synchronized so that two threads making the first call at once do not both load the bundle.
     * If getBundle throws MissingResourceException, the field stays null and the next call tries
     * again.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if (resourceBundle == null) {
            resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }
        return resourceBundle;
    }

    public TTSReaderUIResources_es() {
        // Each row pairs a key with its text. Two rows hold String arrays of dialog button labels,
        // so those values must be read as arrays rather than as single strings. Numbered
        // placeholders are filled by callers, so substituting 12 and 40 into the download progress
        // format gives "Descargando 12 MB/40 MB". Some keys share identical text (the two
        // Bluetooth "no device" entries, and the dialog titles matching the full player labels),
        // so editing one key does not change the other.
        CONTENTS_DEFAULT = new Object[][] {
                { "text.to.speech", "Texto a voz" },
                { "text.to.speech.update", "Actualización de texto a voz disponible" },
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
                { "mini.player.title.label.update.error.text", "Error al descargar la actualización" },
                { "mini.player.download.button.update.text", "Pulsa aquí para actualizar el paquete de voz" },
                { "mini.player.download.update.progress.format", "Descargando actualización {0} MB/{1} MB" },
                { "mini.player.download.update.available.text", "Es necesario actualizar" },
                { "mini.player.download.update.queued.text", "Descarga de la actualización en cola" },
                { "mini.player.download.update.installing.text", "Instalando actualización" },
                { "insufficient.space.dialog.message.template", "El paquete de voz de texto a voz requiere {0} MB de almacenamiento, pero para garantizar una descarga e instalación óptimas, recomendamos {1} MB. Elimina elementos del almacenamiento del dispositivo para continuar con la descarga." },
                { "insufficient.space.dialog.cancel.labels", new String[]{"CANCELAR", "CONFIGURACIÓN"} },
                { "update.available.dialog.message.template", "Es necesario actualizar la función Texto a voz. Descarga esta actualización para seguir usándola." },
                { "update.available.dialog.confirm.labels", new String[]{"OK"} },
                { "full.player.reading.speed.label.text", "Velocidad de lectura" },
                { "full.player.sleep.timer.label.text", "Temporizador de sueño" },
                { "full.player.no.bluetooth.connect.text", "Ningún dispositivo Bluetooth conectado" },
                { "time.format.minutes.format", "{0} min" },
                { "sleep.timer.off", "Desactivado" },
                { "sleep.timer.dialog.title", "Temporizador de sueño" },
                { "narration.speed.dialog.title", "Velocidad de lectura" },
                { "jit.tutorial.description", "Ahora puedes escuchar tus libros de kindle vinculando unos auriculares o un altavoz Bluetooth y descargando el paquete de voz." },
                { "bluetooth.device.off", "El Bluetooth está desactivado" },
                { "bluetooth.device.no.connected", "Ningún dispositivo Bluetooth conectado" },
                { "bluetooth.device.connected.format", "Conectado a {0}" }
        };
    }
}
