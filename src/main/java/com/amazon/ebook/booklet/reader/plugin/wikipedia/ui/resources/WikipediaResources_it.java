/*
 * Supplies the Italian text, HTML templates, font triples and pixel sizes for a Wikipedia lookup
 * dialog as two key/value tables built in the constructor. The default table holds every key, and
 * the second table repeats only the five html font keys with larger sizes. Strings with
 * brace-numbered placeholders are templates that the caller fills in. The font triples are ordered
 * family, size, style to match the {0}, {1}, {2} placeholders of html.tag.style.font. Most sizes
 * are passed through pixVal, but a few are plain numbers.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Subclasses KindleResourceBundle2 and fills its CONTENTS_DEFAULT and CONTENTS_1264x1680_300
 * fields, neither of which is declared in this class.
 */
public class WikipediaResources_it extends KindleResourceBundle2 {
    /**
     * Every table entry is evaluated here rather than in a static initializer, so each new
     * instance builds fresh Integer, Dimension, Insets, Font and Border objects and calls
     * FontCache.getInstance() for the FreeTime panel font.
     */
    public WikipediaResources_it() {
        // Each row has two elements: the key string, then its value. Not every size here goes
        // through pixVal. dialog.textarea.repeated.height is the literal 50, and the vertical
        // scrollbar Dimension has a fixed height of 0, so only its width of 7 is passed to pixVal.
        // The Insets constructor takes top, left, bottom, right, so dialog.textarea.border.insets
        // has 5 on three sides and 2 on the right.
        CONTENTS_DEFAULT = new Object[][] {
            // A key/value pair for every resource string.

            { "selection.action.name", "Wikipedia" },

            { "dialog.title", "Wikipedia" },
            { "dialog.tabarea.tabbutton.height", new Integer(pixVal(34.0f)) },
            { "dialog.titlebar.disabled.yPadding", new Integer(pixVal(18.48f)) },
            { "CommandBar.dialog.buttonPreferredSize", new Dimension(pixVal(94.42f), pixVal(27.17f)) },
            { "dialog.scrolling.repeated.height", new Integer(pixVal(15.0f)) },
            { "dialog.textarea.dimension.portrait", new Dimension(pixVal(216.0f), pixVal(110.0f)) },
            { "dialog.textarea.dimension.landscape", new Dimension(pixVal(328.0f), pixVal(90.0f)) },
            { "dialog.textarea.border.insets", new Insets(pixVal(5.0f), pixVal(5.0f), pixVal(5.0f), pixVal(2.0f)) },
            { "dialog.textarea.doc.border.insets", new Insets(pixVal(7.0f), pixVal(7.0f), pixVal(10.0f), pixVal(10.0f)) },
            { "dialog.textarea.padding.hardcoded", new Insets(pixVal(4.0f), pixVal(1.0f), pixVal(4.0f), pixVal(1.0f)) },
            { "dialog.textarea.fading.height", new Integer(pixVal(12.0f)) },
            { "dialog.textarea.repeated.height", new Integer(50) },
            { "dialog.textarea.left.offset", new Integer(pixVal(23.774f)) },
            { "dialog.scrollbar.vertical.dimension", new Dimension(pixVal(7.0f), 0) },
            { "dialog.scrollbar.vertical.border.padding", new Insets(pixVal(10.0f), pixVal(10.0f), pixVal(10.0f),
                    pixVal(10.0f)) },

            // Parameters: font family, font size, font style
            { "html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; " },

            // Used to define a div with specified style and attribute
            // Parameters: direction, attributes, contents
            { "html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>" },

            // Wikipedia style
            { "html.tag.header.style", "<style type=\"text/css\">h2 {font-size: 10pt; line-height:60%;}"
                    + " h3 {font-size: 9pt; line-height: 60%}</style>" },

            // Whole HTML page
            // Parameters:
            // 0: head contents
            // 1: body contents
            { "html.tag.body", "<html lang=\"it\"><head>{0}</head><body>{1}</body></html>" },

            // Parameters:
            // 0: URL to open
            { "html.tab.open.wikipedia.component", "<br/><strong><a href=\"{0}\" style=\"text-decoration:none;\" xor=\"true\" title=\"Open Wikipedia \u25b6\">"
                    + "Apri Wikipedia &#x25B6</a></strong>" },

            { "html.content.font", new Object[] { "dialog, serif", "9pt", "normal" } },
            { "html.license.font", new Object[] { "dialog, serif", "5pt", "normal" } },
            { "html.wikilink.font", new Object[] { "dialog, sans-serif", "9pt", "bold" } },
            { "html.message.searching.font", new Object[] { "dialog, serif", "9pt", "italic" } },
            { "html.message.errors.font", new Object[] { "dialog, serif", "9pt", "normal" } },

            { "searching.message", "Ricerca su Wikipedia in corso\u2026" },

            { "wikipedia.disabled.in.freetime", "La ricerca su Wikipedia non è disponibile quando utilizzi FreeTime." },
            { "wikipedia.disabled.in.freetime.A1F83G8C2ARO7P", "La ricerca su Wikipedia non è disponibile quando utilizzi Kindle for Kids." },
            { "wikipedia.freetime.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9) },
            { "wikipedia.freetime.dialog.border", 
                BorderFactory.createEmptyBorder(pixVal(10.0f), pixVal(10.0f), 
                                                pixVal(10.0f), pixVal(10.0f))
            },

            { "wikipedia.no.selection.title", "Nessuna selezione" },

            { "wikipedia.no.selection", "La selezione non ha prodotto risultati su Wikipedia." },

            { "network.disable.airplane.mode.message", "Per utilizzare questa funzionalità la modalità Aeroplano deve essere disattivata." },
            { "network.disable.airplane.mode.button" ,"Disattiva la modalità Aeroplano" },

            { "network.turn.on.wireless.message", "Per utilizzare questa funzionalità, è necessario attivare il wireless." },
            { "network.turn.on.wireless.button", "Attiva il wireless" },
            { "network.waiting.for.connection", "In attesa della connessione..." },

            { "network.not.detected", "Non è stata rilevata alcuna rete. Verifica la connessione e riprova." },
            { "response.cannot.contact.server", "Impossibile stabilire un collegamento con il server. Riprova più tardi." },
            { "response.generic.error", "Si è verificato un errore. Riprova." },
        };

        // Repeats only the five html font keys, each one point larger than in CONTENTS_DEFAULT.
        // Content, wikilink, searching and errors go from 9pt to 10pt, and license goes from 5pt
        // to 6pt. Families and styles are unchanged, and every other key appears only in the
        // default table.
        CONTENTS_1264x1680_300 = new Object[][] {
            { "html.content.font", new Object[] { "dialog, serif", "10pt", "normal" } },
            { "html.license.font", new Object[] { "dialog, serif", "6pt", "normal" } },
            { "html.wikilink.font", new Object[] { "dialog, sans-serif", "10pt", "bold" } },
            { "html.message.searching.font", new Object[] { "dialog, serif", "10pt", "italic" } },
            { "html.message.errors.font", new Object[] { "dialog, serif", "10pt", "normal" } },
        };
    }

}
