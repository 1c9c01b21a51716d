/*
 * Supplies the Portuguese text for the text-to-speech reader's screens, dialogs, mini-player
 * download states and Bluetooth messages as key/value pairs. A shared, lazily loaded bundle is
 * handed out through a synchronized static accessor. Each new instance fills the inherited default
 * contents table with these pairs.
 */
package com.amazon.ebook.ttsreader.ui.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.util.ResourceBundle;

/**
 *  Localized resources
 */
public class TTSReaderUIResources_pt extends KindleResourceBundle2
{
    /**
     * Equal to this class's own fully qualified name, so the standard ResourceBundle lookup can
     * end at this class.
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources_pt";
    /**
     * Shared by all callers and null until the first successful call to getResourceBundle, which
     * then keeps returning the same object.
     */
    private static ResourceBundle bundle = null;
    
    /**
     * Synchronized, so two threads arriving on the first call cannot both see null and load the
     * bundle twice.
     */
    public static synchronized ResourceBundle getResourceBundle()
    {
        if (bundle == null)
        {
            // If getBundle throws, the field stays null and the next call tries the lookup again.
            bundle = ResourceBundle.getBundle( BUNDLE_NAME );
        }

        return bundle;
    }
    
    /**
     * The keys form the contract with the UI code that reads them, so a key must stay the same in
     * every locale's bundle even when its text changes.
     */
    public TTSReaderUIResources_pt()  {
        // Each row pairs a key with its value. Most values are Strings, but the dialog label
        // entries are String arrays holding one caption per button, so the reader must treat those
        // as arrays. Numbered placeholders take arguments in order: the progress format with 12
        // and 50 gives "Baixando 12 MB/50 MB", and the insufficient-space template puts the
        // required size in {0} and the recommended size in {1}.
        CONTENTS_DEFAULT = new Object[][] {
                // Titles
                {"text.to.speech", "Conversor de texto para fala"},
                {"text.to.speech.update", "Atualização disponível do Conversor de texto para fala"},

                // Mini-player download states
                {"mini.player.title.label.error.text", "Erro ao baixar"},
                {"mini.player.download.button.default.text", "Toque para baixar o pacote de voz"},
                {"mini.player.download.button.retry.text", "Toque para tentar novamente"},
                {"mini.player.download.button.cancel.text", "Toque para cancelar"},
                {"mini.player.download.queued.text", "Download na fila"},
                {"mini.player.download.connection.required.text", "Conexão necessária"},
                {"mini.player.download.insufficient.space.text", "Espaço insuficiente"},
                {"mini.player.download.progress.format", "Baixando {0} MB/{1} MB"},
                {"mini.player.download.installing.text", "Instalando"},
                {"mini.player.download.installing.hint.text", "A instalação pode levar alguns minutos."},
                {"mini.player.download.consistency.check.text", "Verificando o arquivo de voz"},
                {"mini.player.download.consistency.check.hint.text", "Isso pode levar cerca de um minuto."},

                // Mini-player voice update states
                {"mini.player.title.label.update.error.text", "Erro ao baixar atualização"},
                {"mini.player.download.button.update.text", "Tocar para atualizar o pacote de voz"},
                {"mini.player.download.update.progress.format", "Baixando atualização {0} MB/{1} MB"},
                {"mini.player.download.update.available.text", "Requer atualização"},
                {"mini.player.download.update.queued.text", "O download da atualização está na fila"},
                {"mini.player.download.update.installing.text", "Instalando atualização"},

                // Dialogs
                {"insufficient.space.dialog.message.template", "O pacote de voz do conversor de texto para fala exige {0} MB de armazenamento, mas recomendamos {1} MB para não haver problemas no download e na instalação. " +
                "Remova alguns itens do armazenamento do dispositivo para continuar o download."},
                {"insufficient.space.dialog.cancel.labels", new String[] {"CANCELAR", "CONFIGURAÇÕES"}},
                {"update.available.dialog.message.template", "Uma atualização obrigatória está disponível para o Conversor de texto para fala. " +
                "Baixe-a para continuar o usando."},
                {"update.available.dialog.confirm.labels", new String[] {"OK"}},
                
                // Full player
                {"full.player.reading.speed.label.text", "Velocidade de leitura"},
                {"full.player.sleep.timer.label.text", "Timer de descanso"},
                {"full.player.no.bluetooth.connect.text", "Nenhum Bluetooth conectado"},
                {"time.format.minutes.format", "{0}min"},
                
                // Timer
                {"sleep.timer.off", "Desativado"},
                {"sleep.timer.dialog.title", "Timer de descanso"},
                
                // Narration Speed
                {"narration.speed.dialog.title", "Velocidade de leitura"},
                
                // Tutorial text
                {"jit.tutorial.description", "Agora você pode escutar seus eBooks Kindle pareando um fone de ouvido ou um alto-falante Bluetooth e baixando o pacote de voz."},
                
                // Bluetooth
                {"bluetooth.device.off", "Bluetooth está desativado"},
                {"bluetooth.device.no.connected", "Nenhum Bluetooth conectado"},
                {"bluetooth.device.connected.format", "Conectado a {0}"}
        };
    }
}
