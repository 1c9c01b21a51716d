/*
 * Supplies the German labels, colors, fonts, image paths and pixel sizes for the text-to-speech
 * controls as a keyed resource table. The constructor fills CONTENTS_DEFAULT with pairs of a
 * string key and a value. Each value's type varies by key: String, Color, Font, Integer, String[],
 * int[] or EmptyBorder. Renaming a key or changing a value's type breaks any lookup that expects
 * the old one.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

import javax.swing.border.EmptyBorder;

/**
 * Declares no lookup methods of its own; it only assigns the table fields it inherits from
 * KindleResourceBundle.
 */
public class TTSResources_de extends KindleResourceBundle
{
    /**
     * Every value, including the FontCache fonts and the pixVal sizes, is computed once here when
     * the bundle is constructed, not each time a key is read.
     */
    public TTSResources_de()
    {
        // Numbers are boxed with new Integer because the rows hold Objects. The voice and rate
        // display lists run parallel to their int lists, so the label at index i stands for the
        // value at index i: "Weiblich" pairs with 0 and "Langsamer" with 1. Both arrays in a pair
        // must keep the same length and order. EmptyBorder takes insets as top, left, bottom,
        // right. So tts.panel.border pads only the bottom, tts.tune.panel.border only the top, and
        // tts.volume.panel.border only the sides.
        CONTENTS_DEFAULT = new Object[][]
        {
        	{"tts.turnon.menu.text" , "Text-to-Speech"}, 
        	{"tts.turnoff.menu.text" , "Text-to-Speech ausschalten"}, 
            {"tts.foreground.color", Color.BLACK},
            {"tts.background.color", KindleColor.GRAY_02},
            {"tts.options.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 10)},
            {"tts.options.button.show.label", "Optionen anzeigen"},
            {"tts.options.button.hide.label", "Optionen ausblenden"},
            {"tts.tune.toggle.voice", "Stimme"},
            {"tts.tune.toggle.rate", "Geschwindigkeit"},  
            {"tts.tune.separator.color", KindleColor.GRAY_04},
            {"tts.speaking.voice.label", "Stimme:"},
            {"tts.speaking.voice.default", new Integer(0)},
            {"tts.speaking.voice.display.list", new String[]{"Weiblich", "M\u00e4nnlich"}},
            {"tts.speaking.voice.list", new int[]{0, 1}},
            {"tts.speaking.rate.label", "Geschwindigkeit:"},
            {"tts.speaking.rate.default", new Integer(1)},
            {"tts.speaking.rate.display.list", new String[]{"Langsamer", "Standard", "Schneller"}},
            {"tts.speaking.rate.list", new int[]{1, 2, 3}},
            {"tts.volume.play.img", "resources/play.png"},
            {"tts.volume.play.active.img", "resources/play_active.png"},
            {"tts.volume.pause.img", "resources/pause.png"},
            {"tts.volume.pause.active.img", "resources/pause_active.png"},
            {"tts.volume.quieter.img", "resources/quieter.png"},
            {"tts.volume.quieter.active.img", "resources/quieter_active.png"},
            {"tts.volume.louder.img", "resources/louder.png"},
            {"tts.volume.louder.active.img", "resources/louder_active.png"},
            {"tts.volume.off.img", "resources/off.png"},
            {"tts.volume.off.active.img", "resources/off_active.png"},
            {"tts.volume.off.text", "\uF819"},
            {"tts.volume.off.font", FontCache.getInstance().getFont(Font.SANS_SERIF, Font.BOLD, 9)},
            {"tts.alert.dialog.title", "Text-to-Speech-Fehlermeldung"},
            {"tts.unknown.error.msg", "Bei Text-to-Speech ist ein unerwarteter Fehler aufgetreten. Falls das Problem weiterhin auftritt, starten Sie Ihren Kindle bitte \u00fcber das Men\u00fc unter Einstellungen neu."},
            {"tts.unknown.error.log.dnt", "TTSUnknownError"},
            {"tts.no.text.msg", "Dieser Inhalt enth\u00e4lt keinen weiteren lesbaren Text. Text-to-Speech wird beendet."},
            {"tts.no.text.log.dnt", "TTSNoMoreTextToRead"},
            {"tts.ttsd.error.msg", "Bei Text-to-Speech ist ein Fehler aufgetreten. Bitte starten Sie Ihren Kindle \u00fcber das Men\u00fc in Einstellungen neu. Falls das Problem weiterhin auftritt, wenden Sie sich bitte an den Kindle-Kundenservice unter http://www.vendor.example/devicesupport"},
            {"tts.ttsd.error.log.dnt", "TTEncounteredError"},
            {"tts.panel.gap", new Integer(pixVal(3.4f))},
            {"tts.separator.top.thickness", new Integer(pixVal(0.34f))},
            {"tts.separator.bottom.thickness", new Integer(pixVal(0.68f))},
            {"tts.panel.border", new EmptyBorder(
                                    pixVal(0.0f),
                                    pixVal(0.0f),
                                    pixVal(4.42f),
                                    pixVal(0.0f))},
            {"tts.tune.panel.border", new EmptyBorder(
                                    pixVal(4.42f),
                                    pixVal(0.0f),
                                    pixVal(0.0f),
                                    pixVal(0.0f))},
            {"tts.button.panel.border", new EmptyBorder(
                                    pixVal(1.36f),
                                    pixVal(1.36f),
                                    pixVal(1.36f),
                                    pixVal(1.36f))},
            {"tts.options.button.border", new EmptyBorder(
                                    pixVal(6.79f),
                                    pixVal(0.0f),
                                    pixVal(6.79f),
                                    pixVal(0.0f))},
            {"tts.volume.panel.border", new EmptyBorder(
                                    pixVal(0.0f),
                                    pixVal(8.49f),
                                    pixVal(0.0f),
                                    pixVal(8.49f))},
            {"tts.voice.border", new EmptyBorder(
                                    pixVal(8.49f),
                                    pixVal(12.91f),
                                    pixVal(0.0f),
                                    pixVal(12.91f))},
            {"tts.rate.border", new EmptyBorder(
                                    pixVal(0.0f),
                                    pixVal(12.91f),
                                    pixVal(0.0f),
                                    pixVal(12.91f))},
            {"tts.volume.slider.width", new Integer(pixVal(211.25f))},
        };
        // Left empty, so this bundle defines no entries in this table and CONTENTS_DEFAULT holds
        // every value it provides.
        CONTENTS_600x800_167 = new Object[][]
        {
        };
        // Also empty, like the table above.
        CONTENTS_758x1024_212 = new Object[][]
        {
        };
        // Also empty, like the two tables above.
        CONTENTS_1072x1448_300 = new Object[][]
        {
        };
    }
}
