/*
 * Supplies the Portuguese text for the text-to-speech reader screens as key-to-value pairs. The
 * constructor assigns these pairs to the inherited CONTENTS_DEFAULT field, and the static
 * getResourceBundle loads a bundle by this class's own name once and caches it for every later
 * caller.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

/**
 * Most values are Strings, but "insufficient.space.dialog.cancel.labels" holds a two-element
 * String[], so code reading that key must cast to String[] rather than String.
 */
public class TTSReaderUIResources_pt extends KindleResourceBundle2 {
    /** The name of this class */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_pt"; //$NON-NLS-1$

    /** The underlying resource bundle */
    private static ResourceBundle bundle;

    /**
     * The method is synchronized, so threads making their first calls at the same moment do not
     * each run the lookup; they all get the one cached instance in the static field.
     */
    public static synchronized ResourceBundle getResourceBundle() {
        if (bundle == null) {
            // If getBundle throws MissingResourceException, the field stays null and the next call
            // tries the lookup again.
            bundle = ResourceBundle.getBundle(BUNDLE_NAME);
        }

        return bundle;
    }

    /** Fills in the contents */
    public TTSReaderUIResources_pt() {
        // Each constructor call builds a new array. Numbered placeholders such as {0} and {1} must
        // survive translation. For example, putting 12 and 40 into {0} and {1} of the download
        // progress format gives "Baixando 12 MB/40 MB".
        CONTENTS_DEFAULT = new Object[][] {
            { "text.to.speech", "Conversor de texto para fala" }, //$NON-NLS-1$
            // Mini player
            { "mini.player.title.label.error.text", "Erro ao baixar" }, //$NON-NLS-1$
            { "mini.player.download.button.default.text", "Toque para baixar o pacote de voz" }, //$NON-NLS-1$
            { "mini.player.download.button.retry.text", "Toque para tentar novamente" }, //$NON-NLS-1$
            { "mini.player.download.button.cancel.text", "Toque para cancelar" }, //$NON-NLS-1$
            { "mini.player.download.queued.text", "Download na fila" }, //$NON-NLS-1$
            { "mini.player.download.connection.required.text", "Conexão necessária" }, //$NON-NLS-1$
            { "mini.player.download.insufficient.space.text", "Espaço insuficiente" }, //$NON-NLS-1$
            { "mini.player.download.progress.format", "Baixando {0} MB/{1} MB" }, //$NON-NLS-1$
            { "mini.player.download.installing.text", "Instalando" }, //$NON-NLS-1$
            { "mini.player.download.installing.hint.text", "A instalação pode levar alguns minutos." }, //$NON-NLS-1$
            { "mini.player.download.consistency.check.text", "Verificando o arquivo de voz" }, //$NON-NLS-1$
            { "mini.player.download.consistency.check.hint.text", "Isso pode levar cerca de um minuto." }, //$NON-NLS-1$
            // Dialogs
            {"insufficient.space.dialog.message.template", "O pacote de voz do conversor de texto para fala exige {0} MB de armazenamento, mas recomendamos {1} MB para não haver problemas no download e na instalação. Remova alguns itens do armazenamento do dispositivo para continuar o download."}, //$NON-NLS-1$
            {"insufficient.space.dialog.cancel.labels", new String[]{"CANCELAR", "CONFIGURAÇÕES"}}, //$NON-NLS-1$
            // Full player
            { "full.player.reading.speed.label.text", "Velocidade de leitura" }, //$NON-NLS-1$
            { "full.player.sleep.timer.label.text", "Timer de descanso" }, //$NON-NLS-1$
            { "full.player.no.bluetooth.connect.text", "Nenhum Bluetooth conectado" }, //$NON-NLS-1$
            { "time.format.minutes.format", "{0}min" }, //$NON-NLS-1$
            { "sleep.timer.off", "Desativado" }, //$NON-NLS-1$
            { "sleep.timer.dialog.title", "Timer de descanso" }, //$NON-NLS-1$
            { "narration.speed.dialog.title", "Velocidade de leitura" }, //$NON-NLS-1$
            {"jit.tutorial.description","Agora você pode ouvir seus eBooks Kindle emparelhando um fone de ouvido ou um alto-falante Bluetooth e baixando o pacote de voz."},//$NON-NLS-1$
            // Bluetooth
            { "bluetooth.device.off", "Bluetooth está desativado" }, //$NON-NLS-1$
            { "bluetooth.device.no.connected", "Nenhum Bluetooth conectado" }, //$NON-NLS-1$
            { "bluetooth.device.connected.format", "Conectado a {0}" }, //$NON-NLS-1$
        };
    }
}
