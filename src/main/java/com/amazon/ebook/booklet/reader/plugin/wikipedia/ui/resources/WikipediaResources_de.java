package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui.resources;

import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * German resources for the Wikipedia reader plugin. Every key here must match the key the plugin
 * looks up exactly, so translate only the values and never the keys. The page template declares
 * lang="de" so that it agrees with the text in this bundle.
 */
public class WikipediaResources_de extends KindleResourceBundle2 {
    /**
     * Both tables are filled in the constructor because most entries are built through pixVal,
     * BorderFactory and FontCache calls rather than being constants.
     */
    public WikipediaResources_de() {
        super();
        CONTENTS_DEFAULT = new Object[][] { {
                // This is the action name for selection actions of the Wikipedia
                // type. It's expected to be a short label (like Copy, Define, ...)
                "selection.action.name",
                "Wikipedia" },
                { "dialog.title",
                        /*
                         * This is the short title for the Wikipedia dialog box
                         */
                        "Wikipedia" },
                // height of tab area tab buttons
                { "dialog.tabarea.tabbutton.height", new Integer(pixVal(34)) },
                { "dialog.titlebar.disabled.yPadding", new Integer(pixVal(18.48f)) },
                { "CommandBar.dialog.buttonPreferredSize", new Dimension(pixVal(94.42f), pixVal(27.17f)) },
                { "dialog.scrolling.repeated.height", new Integer(pixVal(15)) },

                { "dialog.textarea.dimension.portrait", new Dimension(pixVal(216), pixVal(110)) },
                { "dialog.textarea.dimension.landscape", new Dimension(pixVal(328), pixVal(90)) },
                { "dialog.textarea.border.insets", new Insets(pixVal(5), pixVal(5), pixVal(5), pixVal(2)) },
                { "dialog.textarea.doc.border.insets", new Insets(pixVal(7), pixVal(7), pixVal(10), pixVal(10)) },
                { "dialog.textarea.padding.hardcoded", new Insets(pixVal(4), pixVal(1), pixVal(4), pixVal(1)) },
                { "dialog.textarea.fading.height", new Integer(pixVal(12)) },
                { "dialog.textarea.repeated.height", new Integer(50) },
                { "dialog.textarea.left.offset", new Integer(pixVal(23.774f)) },

                { "dialog.scrollbar.vertical.dimension", new Dimension(pixVal(7), 0) },
                { "dialog.scrollbar.vertical.border.padding", new Insets(pixVal(10), pixVal(10), pixVal(10), pixVal(10)) },

                {
                        // Font style attribute (family, size, style) for HTML tags
                        "html.tag.style.font", " style=\"font-family:{0}; font-size:{1}; font-style:{2};\"; " },
                {
                        // Div template (direction, attributes, content)
                        "html.tag.div", "<div dir=\"{0}\" {1}>{2}</div>" },
                {
                        // Style block for the HTML head
                        "html.tag.header.style", "<style type=\"text/css\">" + "h2 {font-size: 10pt; line-height:60%;} "
                                + "h3 {font-size: 9pt; line-height: 60%}" + "</style>" },
                {
                        // html content to generate a wikipedia search response
                        "html.tag.body",
                        "<html lang=\"de\">" + "<head>{0}</head>" + "<body>{1}</body>" + "</html>" },
                {
                        // "Open wikipedia" H/TML tag to go in the header of the dialog box
                        "html.tab.open.wikipedia.component", "<br/>"
                                + "<strong><a href=\"{0}\" style=\"text-decoration:none;\" xor=\"true\" title=\"Open Wikipedia \u25b6\">"
                                + "Wikipedia \u00f6ffnen &#x25B6" + "</a></strong>" },

                {
                        // Font (family, style, size) for the wikipedia content
                        "html.content.font", new Object[] { "dialog, serif", "9pt", "normal" } },
                {
                        // Font for the wikipedia license
                        "html.license.font", new Object[] { "dialog, serif", "5pt", "normal" } },
                {
                        // Font for the "Wikipedia" link
                        "html.wikilink.font", new Object[] { "dialog, sans-serif", "9pt", "bold" } },
                {
                        // Font for the "Searching Wikipedia..." message
                        "html.message.searching.font", new Object[] { "dialog, serif", "9pt", "italic" } },
                {
                        // Font for errors messages
                        "html.message.errors.font", new Object[] { "dialog, serif", "9pt", "normal" } },

                {
                        /*
                         * Displayed while waiting for the search results
                         */
                        "searching.message",
                        "In Wikipedia suchen..." },
                {
                        /*
                         * Message dialog when user tries Wikipedia search in FreeTime Mode
                         */
                        "wikipedia.disabled.in.freetime",
                        "Wikipedia ist aus FreeTime heraus nicht verf\u00fcgbar." },
                {
                        /*
                         * Message dialog when user tries Wikipedia search in FreeTime Mode
                         */
                        "wikipedia.disabled.in.freetime.A1F83G8C2ARO7P",
                        "Wikipedia ist aus Kindle for Kids heraus nicht verf\u00fcgbar." },
                {
                        /*
                         * Font (Name, Style, Size) for a status message dialog used when unsupported features
                         * are invoked in FreeTime Mode.
                         */
                        "wikipedia.freetime.text.panel.font", FontCache.getInstance().getFont("dialog", 0, 9) },
                {
                        // Empty border for Wikipedia FreeTime dialog
                        "wikipedia.freetime.dialog.border", BorderFactory.createEmptyBorder(pixVal(10.0f), pixVal(10.0f),
                                pixVal(10.0f), pixVal(10.0f)) },

                {
                        // title for no selection dialog
                        "wikipedia.no.selection.title", "Nichts ausgew\u00e4hlt" },
                {
                        // body text for no selection dialog
                        "wikipedia.no.selection",
                        "F\u00fcr Ihre Auswahl wurden keine Wikipedia-Ergebnisse gefunden." },
                {
                        // Network interaction messages
                        "network.disable.airplane.mode.message",
                        "Der Flugmodus muss ausgeschaltet sein, um diese Funktion zu nutzen." },
                { "network.disable.airplane.mode.button", "Flugmodus ausschalten" },
                { "network.turn.on.wireless.message",
                        "Die Drahtlosverbindung muss eingeschaltet sein, um diese Funktion zu nutzen." },
                { "network.turn.on.wireless.button", "Drahtlosverbindung einschalten" },
                { "network.waiting.for.connection", "Warte auf Verbindung..." },
                { "network.not.detected",
                        "Kein Netzwerk erkannt. Bitte \u00fcberpr\u00fcfen Sie Ihre Verbindung und versuchen Sie es erneut." },
                { "response.cannot.contact.server",
                        "Keine Verbindung zum Server m\u00f6glich. Bitte versuchen Sie es sp\u00e4ter noch einmal." },
                { "response.generic.error", "Ein Fehler ist aufgetreten. Bitte versuchen Sie es erneut." }, };
        // Entries for the 1264x1680_300 table. Only keys whose values differ from the defaults are
        // listed here, and all of them are font triples. Each triple raises the default size by
        // 1pt, so 9pt becomes 10pt and the 5pt license font becomes 6pt. A triple added here must
        // keep the same key spelling as its default entry and the same element order.
        CONTENTS_1264x1680_300 = new Object[][] {
        { "html.content.font", new Object[] { "dialog, serif", "10pt", "normal" } },
                { "html.license.font", new Object[] { "dialog, serif", "6pt", "normal" } },
                { "html.wikilink.font", new Object[] { "dialog, sans-serif", "10pt", "bold" } },
                { "html.message.searching.font", new Object[] { "dialog, serif", "10pt", "italic" } },
                { "html.message.errors.font", new Object[] { "dialog, serif", "10pt", "normal" } }, };
    }
}
