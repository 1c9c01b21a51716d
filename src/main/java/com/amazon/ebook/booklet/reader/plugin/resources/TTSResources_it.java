package com.amazon.ebook.booklet.reader.plugin.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Contains localized resources for TTS.
 */
public class TTSResources_it extends ListResourceBundle
{

    /**
     * Strings use Unicode escapes for the accented letters and typographic apostrophes, so the
     * source file stays plain ASCII.
     */
    static final Object[][] contents =
    {
        {
            //No text to read: Exit TTS
            "tts.no.text.msg",
            "Non c\u2019\u00e8 altro testo da leggere nell\u2019elemento. Chiusura di Da Testo a Voce in corso."
        },
        {
            //Unknown Exception: unexpected TTS run-time error.
            "tts.unknown.error.msg",
            "Errore imprevisto di Da Testo a Voce. Se il problema persiste, riavviare il dispositivo da Impostazioni."
        },
        // TTS player controller decrease speech rate button text.
        {
            "tts.player.decrease.speech.rate.text",
            "Pi\u00f9 lento"
        },
        // TTS player controller increase speech rate button text.
        {
            "tts.player.increase.speech.rate.text",
            "Pi\u00f9 veloce"
        },
        {
            "tts.player.window.offset.from.bottom", new Integer(3)
        },
        // Foreground Color
        {
            "tts.foreground.color", Colors.l
        },
    };

    /**
     * Every lookup shares the one static array; nothing is copied.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
