package com.amazon.ebook.booklet.reader.plugin.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/** Resource bundle for Booklet Reader TTS plugin classes. */

public class TTSResources_de extends ListResourceBundle {

    /** <p>The contents of the resource bundle are defined here.</p> */
    static final Object[][] contents = {

        // Generic message displayed when a book contains no text to speech.
        {"tts.no.text.msg", "Dieser Inhalt enth\u00e4lt keinen weiteren zu lesenden Text. Text-to-Speech wird beendet."},

        // Generic message displayed when a book encounters unknown text to speech error.
        {"tts.unknown.error.msg", "Text-to-Speech hat einen unerwarteten Fehler entdeckt. Wenn das Problem weiterhin besteht, starten Sie Ihr Ger\u00e4t bitte \u00fcber \u201eEinstellungen\u201c neu."},

        // Text-to-speech text displayed when the text-to-speech rate decreaser button is displayed.
        {"tts.player.decrease.speech.rate.text", "Langsamer"},

        // Text-to-speech text displayed when the text-to-speech rate increaser button is displayed.
        {"tts.player.increase.speech.rate.text", "Schneller"},

        // The offset from the bottom of the book area to place the text-to-speech player window.
        {"tts.player.window.offset.from.bottom", new Integer(3)},

        // The color used to render buttons on the text-to-speech control panel.
        {"tts.foreground.color", Colors.l},
    };


    /** <p>The contents of the resource bundle are returned.</p> */
    public Object[][] getContents() {
        // The offset of 3 is measured from the bottom of the book area; a larger value moves the
        // player window up. The text for the speed buttons must stay short enough to fit them.
        return contents;
    }

}
