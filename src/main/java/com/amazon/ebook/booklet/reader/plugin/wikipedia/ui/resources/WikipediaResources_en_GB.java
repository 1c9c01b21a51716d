/*
 * Supplies British English text and layout sizes for the Wikipedia lookup dialog as two key-value
 * tables filled in by the constructor. Pixel sizes pass through the inherited pixVal helper when
 * the tables are built, so the stored Integer, Dimension, Insets and Border objects hold the
 * resulting numbers. Text entries include HTML patterns with numbered placeholders such as {0},
 * and font entries hold three-element arrays that line up with the family, size and style slots of
 * the style pattern. The second table repeats only the five font keys, each one point larger, for
 * the 1264 x 1680 layout.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * en_GB localization of the Wikipedia dialog strings and measurement values.
 */
public class WikipediaResources_en_GB extends KindleResourceBundle2 {

    /**
     * Every pixVal call and the FontCache and BorderFactory calls run here, once per bundle
     * instance, and their results are kept as fixed objects in the tables rather than being
     * recomputed on each lookup.
     */
    public WikipediaResources_en_GB() {
        // Each row pairs a string key with a value of the type its readers expect, so the same
        // table mixes plain text, HTML patterns, font arrays and ready-made AWT and Swing objects.
        // For example html.content.font gives {"dialog, serif", "9pt", "normal"}, which fills
        // html.tag.style.font as font-family:dialog, serif; font-size:9pt; font-style:normal.
        // html.tag.div takes the text direction, that style attribute and the content, in that
        // order, and html.tag.body takes the head part, such as html.tag.header.style, then the
        // body part.
        CONTENTS_DEFAULT = new Object[][] {

                {"selection.action.name", "Wikipedia"},

                { "dialog.title", "Wikipedia" },

                { "dialog.tabarea.tabbutton.height", new Integer(pixVal(34f)) },

                // "Wikipedia" title bar measurements
                { "dialog.titlebar.disabled.yPadding", new Integer(pixVal(18.48f)) },

                // Command bar button
                { "CommandBar.dialog.buttonPreferredSize", new Dimension(pixVal(94.42f), pixVal(27.17f)) },
                { "dialog.scrolling.repeated.height", new Integer(pixVal(15f)) },

                // Content Text Area
                { "dialog.textarea.dimension.portrait", new Dimension(pixVal(216f), pixVal(110f)) },
                { "dialog.textarea.dimension.landscape", new Dimension(pixVal(328f), pixVal(90f)) },
                { "dialog.textarea.border.insets", new Insets(pixVal(5f), pixVal(5f), pixVal(5f), pixVal(2f)) },
                { "dialog.textarea.doc.border.insets", new Insets(pixVal(7f), pixVal(7f), pixVal(10f), pixVal(10f)) },
                { "dialog.textarea.padding.hardcoded",
                        new Insets(pixVal(4f), pixVal(1f), pixVal(4f), pixVal(1f)) },
                { "dialog.textarea.fading.height", new Integer(pixVal(12.0f)) },
                { "dialog.textarea.repeated.height", new Integer(50) },
                { "dialog.textarea.left.offset", new Integer(pixVal(23.774f)) },

                // Scrollbar
                { "dialog.scrollbar.vertical.dimension",
                        new Dimension(pixVal(7f), 0) },
                { "dialog.scrollbar.vertical.border.padding",
                        new Insets(pixVal(10f), pixVal(10f), pixVal(10f), pixVal(10f)) },

                // Text Panel
                { "html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; " },
                { "html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>" },
                { "html.tag.header.style", "<style type=\"text/css\">h2 {font-size: 10pt; line-height:60%;} h3 {font-size: 9pt; line-height: 60%}</style>" },

                // HTML Strings
                { "html.tag.body", "<html lang=\"en\"><head>{0}</head><body>{1}</body></html>" },
                { "html.tab.open.wikipedia.component",
                    "<br/><strong><a href=\"{0}\" style=\"text-decoration:none;\" xor=\"true\"" +
                    " title=\"Open Wikipedia \u25b6\">Open Wikipedia &#x25B6</a></strong>" },

                // HTML Fonts
                { "html.content.font", new Object[] {"dialog, serif", "9pt", "normal"}},
                { "html.license.font", new Object[] {"dialog, serif", "5pt", "normal"}},
                { "html.wikilink.font", new Object[] {"dialog, sans-serif", "9pt", "bold"}},
                { "html.message.searching.font", new Object[] {"dialog, serif", "9pt", "italic"}},
                { "html.message.errors.font", new Object[] {"dialog, serif", "9pt", "normal"}},

                { "searching.message", "Searching Wikipedia..." },

                { "wikipedia.disabled.in.freetime", "Wikipedia lookups are not available when using FreeTime." },
                { "wikipedia.disabled.in.freetime.A1F83G8C2ARO7P", "Wikipedia lookups are not available while using Kindle for Kids." },
                { "wikipedia.freetime.text.panel.font", FontCache.getInstance().getFont( "dialog", 0, 9) },
                { "wikipedia.freetime.dialog.border", BorderFactory.createEmptyBorder(
                        pixVal(10f), pixVal(10f), pixVal(10f), pixVal(10f)) },

                { "wikipedia.no.selection.title", "No Selection" },
                { "wikipedia.no.selection", "No Wikipedia results were found for your selection." },

                { "network.disable.airplane.mode.message", "Aeroplane Mode must be turned off to use this feature." },
                { "network.disable.airplane.mode.button", "Turn Off Aeroplane Mode" },
                { "network.turn.on.wireless.message", "Wireless must be turned on to use this feature." },
                { "network.turn.on.wireless.button", "Turn On Wireless" },
                { "network.waiting.for.connection", "Waiting for connection..." },
                { "network.not.detected", "No network detected. Please check your connection and try again." },
                { "response.cannot.contact.server", "Unable to contact the server. Please try again later." },
                { "response.generic.error", "An error occurred. Please try again." }


        };

        // 1264 x 1680 @ 300dpi
        CONTENTS_1264x1680_300 = new Object[][] {

                // Text Panel
                { "html.content.font", new Object[] {"dialog, serif", "10pt", "normal"}},
                { "html.license.font", new Object[] {"dialog, serif", "6pt", "normal"}},
                { "html.wikilink.font", new Object[] {"dialog, sans-serif", "10pt", "bold"}},
                { "html.message.searching.font", new Object[] {"dialog, serif", "10pt", "italic"}},
                { "html.message.errors.font", new Object[] {"dialog, serif", "10pt", "normal"}},

        };
    }

}
