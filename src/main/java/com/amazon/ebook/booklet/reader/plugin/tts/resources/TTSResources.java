/*
 * Supplies the Text-to-Speech panel's resource table, with each entry stored under a dotted string
 * key. The entries cover menu labels, colors, fonts, image paths, alert messages with their log
 * tags, voice and rate choices, and pixel sizes and Swing padding borders. The constructor fills
 * the inherited CONTENTS_DEFAULT table and assigns empty tables to the three screen-size fields,
 * so every entry this class supplies comes from the default table. Callers look entries up by key
 * and must cast each value to the type stored for it. The table mixes String, Color, Integer,
 * String[], int[], EmptyBorder and font objects.
 */
package com.amazon.ebook.booklet.reader.plugin.tts.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;

import javax.swing.border.EmptyBorder;

/**
 * This class contains the resources used by the Text-to-Speech plugin.
 */
public class TTSResources extends KindleResourceBundle
{
    /**
     * Builds the table once per instance when the bundle is constructed, so the FontCache lookups
     * and every pixVal call run here rather than at lookup time. Each row is a two-element
     * key/value pair. The voice and rate lists are parallel arrays matched by position: index 0 of
     * the voice display list ("Female") pairs with 0, and index 2 of the rate display list
     * ("Faster") pairs with 3. Adding a choice therefore means extending both arrays by one. Every
     * EmptyBorder takes its insets in top, left, bottom, right order. For example,
     * tts.voice.border passes 8.49 for the top and 12.91 for each side, with 0 below, before
     * pixVal converts them. The default tts.volume.off.text is an escaped character, and
     * TTSResources_en maps the same key to "Off".
     */
    public TTSResources()
    {
        /*
         * Declare the contents object with
         * a two dimensional array of Object...
         */
        CONTENTS_DEFAULT = new Object[][] {

            // Menu Items
            {
                "tts.turnon.menu.text", "Turn On Text-to-Speech"
            },

            {
                "tts.turnoff.menu.text", "Turn Off Text-to-Speech"
            },

            // Color Scheme
            {
                "tts.foreground.color", Color.BLACK
            },

            {
                "tts.background.color", KindleColor.GRAY_02
            },

            // Options Button
            {
                "tts.options.button.font", FontCache.getInstance().getFont("dialog", 1, 10)
            },

            {
                "tts.options.button.show.label", "Show Options"
            },

            {
                "tts.options.button.hide.label", "Hide Options"
            },

            // TTS Tune Panel Toggle Buttons
            {
                "tts.tune.toggle.voice", "Voice"
            },

            {
                "tts.tune.toggle.rate", "Rate"
            },

            {
                "tts.tune.separator.color", KindleColor.GRAY_04
            },

            // Voice Selection
            {
                "tts.speaking.voice.label", "Speaking Voice:"
            },

            {
                "tts.speaking.voice.default", new Integer(0)
            },

            {
                "tts.speaking.voice.display.list", new String[]
                {
                    "Female", "Male"
                }
            },

            {
                "tts.speaking.voice.list", new int[]
                {
                    0, 1
                }
            },

            // Rate Selection
            {
                "tts.speaking.rate.label", "Speech Rate:"
            },

            {
                "tts.speaking.rate.default", new Integer(1)
            },

            {
                "tts.speaking.rate.display.list", new String[]
                {
                    "Slower", "Default", "Faster"
                }
            },

            {
                "tts.speaking.rate.list", new int[]
                {
                    1, 2, 3
                }
            },

            // Volume Panel Button Icons
            {
                "tts.volume.play.img", "resources/play.png"
            },

            {
                "tts.volume.play.active.img", "resources/play_active.png"
            },

            {
                "tts.volume.pause.img", "resources/pause.png"
            },

            {
                "tts.volume.pause.active.img", "resources/pause_active.png"
            },

            {
                "tts.volume.quieter.img", "resources/quieter.png"
            },

            {
                "tts.volume.quieter.active.img", "resources/quieter_active.png"
            },

            {
                "tts.volume.louder.img", "resources/louder.png"
            },

            {
                "tts.volume.louder.active.img", "resources/louder_active.png"
            },

            {
                "tts.volume.off.img", "resources/off.png"
            },

            {
                "tts.volume.off.active.img", "resources/off_active.png"
            },

            {
                "tts.volume.off.text", "\uf819"
            },

            {
                "tts.volume.off.font", FontCache.getInstance().getFont("SansSerif", 1, 9)
            },

            // All Panel Messages

            // Alert Dialog Title
            {
                "tts.alert.dialog.title", "Text-to-Speech Alert"
            },

            // For when an unknown error occurs
            {
                "tts.unknown.error.msg", "Text-to-Speech encountered an unexpected error. If the problem persists, please restart your Kindle from Menu in Settings."
            },

            {
                "tts.unknown.error.log.dnt", "TTSUnknownError"
            },

            // For when no more text is available
            {
                "tts.no.text.msg", "There is no more text to read in this item. Text-to-Speech is now exiting."
            },

            {
                "tts.no.text.log.dnt", "TTSNoMoreTextToRead"
            },

            // For when there is an error starting TTSD
            {
                "tts.ttsd.error.msg", "Text-to-Speech encountered an error. Please restart your Kindle from Menu in Settings. If the problem persists, contact Kindle Customer Service at http://www.support.example/devicesupport"
            },

            {
                "tts.ttsd.error.log.dnt", "TTEncounteredError"
            },

            // Panel
            {
                "tts.panel.gap", new Integer(pixVal(3.4f))
            },

            {
                "tts.separator.top.thickness", new Integer(pixVal(0.34f))
            },

            {
                "tts.separator.bottom.thickness", new Integer(pixVal(0.68f))
            },

            {
                "tts.panel.border", new EmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(4.42f), pixVal(0.0f))
            },

            {
                "tts.tune.panel.border", new EmptyBorder(pixVal(4.42f), pixVal(0.0f), pixVal(0.0f), pixVal(0.0f))
            },

            {
                "tts.button.panel.border", new EmptyBorder(pixVal(1.36f), pixVal(1.36f), pixVal(1.36f), pixVal(1.36f))
            },

            {
                "tts.options.button.border", new EmptyBorder(pixVal(6.79f), pixVal(0.0f), pixVal(6.79f), pixVal(0.0f))
            },

            {
                "tts.volume.panel.border", new EmptyBorder(pixVal(0.0f), pixVal(8.49f), pixVal(0.0f), pixVal(8.49f))
            },

            {
                "tts.voice.border", new EmptyBorder(pixVal(8.49f), pixVal(12.91f), pixVal(0.0f), pixVal(12.91f))
            },

            {
                "tts.rate.border", new EmptyBorder(pixVal(0.0f), pixVal(12.91f), pixVal(0.0f), pixVal(12.91f))
            },

            {
                "tts.volume.slider.width", new Integer(pixVal(211.25f))
            }
        };
        
        // The 600x800, 758x1024 and 1072x1448 tables get empty arrays rather than being left
        // unset, so they hold no entries of their own and add nothing beyond the default table.
        CONTENTS_600x800_167 = new Object[][] {  };
        CONTENTS_758x1024_212 = new Object[][] {  };
        CONTENTS_1072x1448_300 = new Object[][] {  };
    }
}
