/*
 * Supplies the Italian values for a text-to-speech panel: menu labels, colors, fonts, option
 * labels, voice and rate choices, image paths for the play, pause and volume controls, and alert
 * messages with matching log keys. The constructor puts every value into the inherited
 * CONTENTS_DEFAULT table and then empties the three resolution-named tables. The image entries are
 * plain relative path strings, so nothing is loaded here; the code that reads a path must resolve
 * it itself.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;

import javax.swing.border.EmptyBorder;

public class TTSResources_it extends KindleResourceBundle
{

    /**
     * The FontCache lookups and the pixVal sizes are computed once, when the bundle is created.
     * Octal escapes such as \340 and \350 are Java character escapes for Latin-1 code points,
     * which keeps the source text ASCII.
     */
    public TTSResources_it()
    {
        // Each display array has as many entries as its value array: two voices and three rates.
        // The defaults 0 and 1 fall within both ranges. Each user message (.msg) has a log
        // identifier (.log.dnt) stored next to it. The borders list top, left, bottom, right. The
        // panel border pads only the bottom, the tune panel pads only the top, and the voice
        // border adds top space that the rate border lacks, while both share the same left and
        // right sizes. tts.volume.off.text has its own font entry.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "tts.turnon.menu.text", "Attiva Da Testo a Voce"
            }, {
                "tts.turnoff.menu.text", "Spegni Da Testo a Voce"
            }, {
                "tts.foreground.color", Color.BLACK
            }, {
                "tts.background.color", KindleColor.GRAY_02
            }, {
                "tts.options.button.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, {
                "tts.options.button.show.label", "Mostra le opzioni"
            }, {
                "tts.options.button.hide.label", "Nascondi le opzioni"
            }, {
                "tts.tune.toggle.voice", "Voce"
            }, {
                "tts.tune.toggle.rate", "Velocit\340"
            }, {
                "tts.tune.separator.color", KindleColor.GRAY_04
            }, {
                "tts.speaking.voice.label", "Voce narrante:"
            }, {
                "tts.speaking.voice.default", new Integer(0)
            }, {
                "tts.speaking.voice.display.list", new String[] {
                    "Femminile", "Maschile"
                }
            }, {
                "tts.speaking.voice.list", new int[] {
                    0, 1
                }
            }, {
                "tts.speaking.rate.label", "Velocit\340 di narrazione:"
            }, {
                "tts.speaking.rate.default", new Integer(1)
            }, {
                "tts.speaking.rate.display.list", new String[] {
                    "Pi\371 lenta", "Predefinita", "Pi\371 veloce"
                }
            }, {
                "tts.speaking.rate.list", new int[] {
                    1, 2, 3
                }
            }, {
                "tts.volume.play.img", "resources/play.png"
            }, {
                "tts.volume.play.active.img", "resources/play_active.png"
            }, {
                "tts.volume.pause.img", "resources/pause.png"
            }, {
                "tts.volume.pause.active.img", "resources/pause_active.png"
            }, {
                "tts.volume.quieter.img", "resources/quieter.png"
            }, {
                "tts.volume.quieter.active.img", "resources/quieter_active.png"
            }, {
                "tts.volume.louder.img", "resources/louder.png"
            }, {
                "tts.volume.louder.active.img", "resources/louder_active.png"
            }, {
                "tts.volume.off.img", "resources/off.png"
            }, {
                "tts.volume.off.active.img", "resources/off_active.png"
            }, {
                "tts.volume.off.text", "\uf819"
            }, {
                "tts.volume.off.font", FontCache.getInstance().getFont("SansSerif", 1, 9)
            }, {
                "tts.alert.dialog.title", "Avviso Da Testo a Voce"
            }, {
                "tts.unknown.error.msg", "Si \350 verificato un errore imprevisto con Da Testo a Voce. Se il problema persiste, riavvia Kindle da Menu in Impostazioni."
            }, {
                "tts.unknown.error.log.dnt", "TTSUnknownError"
            }, {
                "tts.no.text.msg", "Non c\u02BC\350 altro testo da leggere in questo elemento. Chiusura di Da Testo a Voce in corso."
            }, {
                "tts.no.text.log.dnt", "TTSNoMoreTextToRead"
            }, {
                "tts.ttsd.error.msg", "Si \350 verificato un errore imprevisto con Da Testo a Voce. Riavvia Kindle dal Menu in Impostazioni. Se il problema persiste, contatta il Servizio Clienti Kindle al sito http://www.amazon.com/devicesupport"
            }, {
                "tts.ttsd.error.log.dnt", "TTEncounteredError"
            }, {
                "tts.panel.gap", new Integer(pixVal(3.4F))
            }, {
                "tts.separator.top.thickness", new Integer(pixVal(0.34F))
            }, {
                "tts.separator.bottom.thickness", new Integer(pixVal(0.68F))
            }, {
                "tts.panel.border", new EmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(4.42F), pixVal(0.0F))
            }, {
                "tts.tune.panel.border", new EmptyBorder(pixVal(4.42F), pixVal(0.0F), pixVal(0.0F), pixVal(0.0F))
            }, {
                "tts.button.panel.border", new EmptyBorder(pixVal(1.36F), pixVal(1.36F), pixVal(1.36F), pixVal(1.36F))
            }, {
                "tts.options.button.border", new EmptyBorder(pixVal(6.79F), pixVal(0.0F), pixVal(6.79F), pixVal(0.0F))
            }, {
                "tts.volume.panel.border", new EmptyBorder(pixVal(0.0F), pixVal(8.49F), pixVal(0.0F), pixVal(8.49F))
            }, {
                "tts.voice.border", new EmptyBorder(pixVal(8.49F), pixVal(12.91F), pixVal(0.0F), pixVal(12.91F))
            }, {
                "tts.rate.border", new EmptyBorder(pixVal(0.0F), pixVal(12.91F), pixVal(0.0F), pixVal(12.91F))
            }, {
                "tts.volume.slider.width", new Integer(pixVal(211.25F))
            }
        });
        // As in the other bundles, the resolution-named tables are set to zero-length arrays, not
        // null.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
