/*
 * Provides the German strings, colors and menu icons used by the reader's search feature, built as
 * one default key/value table in the constructor. Values are of mixed types: most are labels and
 * messages, two are KindleColor constants and three are icons, so callers must fetch each key as
 * the type stored for it. The size-specific tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class SearchPluginResources_de
    extends KindleResourceBundle
{

    public SearchPluginResources_de()
    {
        // The low.memory.log.dnt value is an English identifier, unlike the other low.memory
        // entries. The three search.menu icons are variants for one menu entry, told apart by key:
        // plain, selected and disabled. Each icon is created when the constructor runs.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "search.button.text.v2", "Buch und Notizen durchsuchen"
            }, {
                "search.button.text.periodical.v2", "Ausgabe und Notizen durchsuchen"
            }, {
                "search.button.text.pdf", "Im Dokument suchen"
            }, {
                "search.button.text.action", "In diesem Buch"
            }, {
                "search.button.text.periodical.action", "In dieser Ausgabe"
            }, {
                "low.memory.message", "Ihre Suche war nicht erfolgreich, weil der Speicher Ihres Kindle voll ist. Bitte geben Sie Speicherplatz frei, indem Sie Inhalte von der Startseite entfernen."
            }, {
                "low.memory.title", "Geringer Speicherplatz"
            }, {
                "low.memory.log.dnt", "SearchFailedLowMemory"
            }, {
                "search.color.xor", KindleColor.white
            }, {
                "search.color", KindleColor.black
            }, {
                "search.button.text.search_in_items", "Meine Inhalte"
            }, {
                "search.button.text.search_in_content", "Alle Texte"
            }, {
                "search.button.text.search_in_store", "Kindle-Shop"
            }, {
                "search.dialog.title", "Suchen"
            }, {
                "search.menu.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png")
            }, {
                "search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png")
            }, {
                "search.menu.disabled.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_disabled.png")
            }
        });
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
