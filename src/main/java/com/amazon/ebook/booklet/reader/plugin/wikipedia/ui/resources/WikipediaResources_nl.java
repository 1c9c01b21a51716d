/*
 * Supplies the Dutch strings, HTML templates, fonts and layout measures for the Wikipedia lookup
 * dialog as key/value pairs in two tables inherited from KindleResourceBundle2. The constructor
 * fills a default table and a second, smaller table keyed to the 1264x1680_300 name. Every key in
 * the second table also appears in the default table, with a font size one point larger.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * The two table fields are inherited and assigned here rather than declared in this class.
 */
public class WikipediaResources_nl extends KindleResourceBundle2 {
    /**
     * Both tables are rebuilt on each construction, so FontCache and BorderFactory are called
     * again for every instance.
     */
    public WikipediaResources_nl() {
        // Each entry is a two-element array of key and value. Most measures pass through the
        // inherited pixVal, while "dialog.textarea.repeated.height" (50) and the height of the
        // vertical scrollbar dimension (0) are given raw. Font entries are three-item arrays in
        // the same order as the {0} family, {1} size and {2} style placeholders of
        // "html.tag.style.font". For example, the content font gives family "dialog, serif", size
        // "9pt" and style "normal". "html.tag.div" takes {0} direction, {1} attributes and {2}
        // content, and "html.tag.body" takes {0} head and {1} body.
        this.CONTENTS_DEFAULT = new Object[][] { { "selection.action.name", "Wikipedia" }, { "dialog.title", "Wikipedia" }, { "dialog.tabarea.tabbutton.height", new Integer(pixVal(34.0F)) }, { "dialog.titlebar.disabled.yPadding", new Integer(pixVal(18.48F)) }, { "CommandBar.dialog.buttonPreferredSize", new Dimension(pixVal(94.42F), pixVal(27.17F)) }, { "dialog.scrolling.repeated.height", new Integer(pixVal(15.0F)) }, { "dialog.textarea.dimension.portrait", new Dimension(pixVal(216.0F), pixVal(110.0F)) }, { "dialog.textarea.dimension.landscape", new Dimension(pixVal(328.0F), pixVal(90.0F)) }, { "dialog.textarea.border.insets", new Insets(pixVal(5.0F), pixVal(5.0F), pixVal(5.0F), pixVal(2.0F)) }, { "dialog.textarea.doc.border.insets", new Insets(pixVal(7.0F), pixVal(7.0F), pixVal(10.0F), pixVal(10.0F)) }, { "dialog.textarea.padding.hardcoded", new Insets(pixVal(4.0F), pixVal(1.0F), pixVal(4.0F), pixVal(1.0F)) }, { "dialog.textarea.fading.height", new Integer(pixVal(12.0F)) }, { "dialog.textarea.repeated.height", new Integer(50) }, { "dialog.textarea.left.offset", new Integer(pixVal(23.774F)) }, { "dialog.scrollbar.vertical.dimension", new Dimension(pixVal(7.0F), 0) }, { "dialog.scrollbar.vertical.border.padding", new Insets(pixVal(10.0F), pixVal(10.0F), pixVal(10.0F), pixVal(10.0F)) }, { "html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; " }, { "html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>" }, { "html.tag.header.style", "<style type=\"text/css\">h2 {font-size: 10pt; line-height:60%;} h3 {font-size: 9pt; line-height: 60%}</style>" }, { "html.tag.body", "<html lang=\"nl\"><head>{0}</head><body>{1}</body></html>" }, { "html.tab.open.wikipedia.component", "<br/><strong><a href=\"{0}\" style=\"text-decoration:none;\" xor=\"true\" title=\"Open Wikipedia \u25b6\">Wikipedia openen \u25b6</a></strong>" }, { "html.content.font", new Object[] { "dialog, serif", "9pt", "normal" } }, { "html.license.font", new Object[] { "dialog, serif", "5pt", "normal" } }, { "html.wikilink.font", new Object[] { "dialog, sans-serif", "9pt", "bold" } }, { "html.message.searching.font", new Object[] { "dialog, serif", "9pt", "italic" } }, { "html.message.errors.font", new Object[] { "dialog, serif", "9pt", "normal" } }, { "searching.message", "Zoeken op Wikipedia..." }, { "wikipedia.disabled.in.freetime", "Wikipedia is niet beschikbaar tijdens gebruik van Amazon Kids." }, { "wikipedia.freetime.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9) }, { "wikipedia.freetime.dialog.border", BorderFactory.createEmptyBorder(pixVal(10.0F), pixVal(10.0F), pixVal(10.0F), pixVal(10.0F)) }, { "wikipedia.no.selection.title", "Geen selectie" }, { "wikipedia.no.selection", "Er zijn geen Wikipedia-resultaten gevonden voor je selectie." }, { "network.disable.airplane.mode.message", "Vliegtuigmodus moet worden uitgeschakeld om deze functie te kunnen gebruiken." }, { "network.disable.airplane.mode.button", "Vliegtuigmodus uitschakelen" }, { "network.turn.on.wireless.message", "Draadloze verbindingen moeten worden ingeschakeld om deze functie te kunnen gebruiken." }, { "network.turn.on.wireless.button", "Draadloze verbindingen inschakelen" }, { "network.waiting.for.connection", "Wachten op verbinding..." }, { "network.not.detected", "Geen netwerk gedetecteerd. Controleer je verbinding en probeer het nogmaals." }, { "response.cannot.contact.server", "Kan geen verbinding maken met de server. Probeer het later nogmaals." }, { "response.generic.error", "Er is een fout opgetreden. Probeer het nogmaals." } };
        // Holds only the five font keys, each one point larger than its default: content goes from
        // 9pt to 10pt, and license goes from 5pt to 6pt. Families and styles match the default
        // table.
        this.CONTENTS_1264x1680_300 = new Object[][] { { "html.content.font", new Object[] { "dialog, serif", "10pt", "normal" } }, { "html.license.font", new Object[] { "dialog, serif", "6pt", "normal" } }, { "html.wikilink.font", new Object[] { "dialog, sans-serif", "10pt", "bold" } }, { "html.message.searching.font", new Object[] { "dialog, serif", "10pt", "italic" } }, { "html.message.errors.font", new Object[] { "dialog, serif", "10pt", "normal" } } };
    }
}
