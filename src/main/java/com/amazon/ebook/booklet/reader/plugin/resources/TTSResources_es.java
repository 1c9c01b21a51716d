package com.amazon.ebook.booklet.reader.plugin.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for the Text To Speech plugin.
 */
public class TTSResources_es extends ListResourceBundle
{
    
    /**
     * The error text is split across two literals that are joined when the class compiles. The
     * window offset is an Integer, and the colour is read once, when the class loads.
     */
    static final Object[][] contents = new Object[][]
    {
        {"tts.no.text.msg", "No hay m\u00E1s texto que leer en este objeto. Texto de voz va a cerrarse."},
        {"tts.unknown.error.msg", "Texto de voz ha detectado un error inesperado. Si el " +
                "problema persiste, reinicia el dispositivo desde Configuraci\u00F3n."},
        {"tts.player.decrease.speech.rate.text", "M\u00E1s despacio"},
        {"tts.player.increase.speech.rate.text", "M\u00E1s r\u00E1pido"},
        {"tts.player.window.offset.from.bottom", new Integer(3)},
        {"tts.foreground.color", Colors.l},
    };

    
    /**
     * Returns the contents of this resource bundle
     * 
     * @return
     *     The key/value pairs of this bundle
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself.
        return contents;
    }
       
}
