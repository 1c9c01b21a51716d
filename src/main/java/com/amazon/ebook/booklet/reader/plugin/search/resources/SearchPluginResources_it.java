/*
 * Supplies Italian resources for the search plugin. The constructor fills the inherited default
 * table with button labels, the text for a low-memory failure, dialog and scope labels, and three
 * menu icons. The resolution-specific tables are assigned empty arrays, so the default table is
 * the only table with values for this locale.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchPluginResources_it extends KindleResourceBundle {

    public SearchPluginResources_it() {
        // Button labels come in separate versions for books, periodicals and PDFs. The low-memory
        // log key holds an identifier-style value instead of Italian text. The three icons cover
        // the normal, selected and disabled states, and each is built with createImageIcon from a
        // classpath path when the bundle is constructed.
        CONTENTS_DEFAULT = new Object[][]{
            {"search.button.text.v2", "Cerca libri e note"},
            {"search.button.text.periodical.v2", "Cerca nel numero e nelle note"},
            {"search.button.text.pdf", "Cerca nel documento"},
            {"search.button.text.action", "Questo libro"},
            {"search.button.text.periodical.action", "Questo numero"},
            {"low.memory.message", "La ricerca non ha dato "
                + "risultati perché la memoria di Kindle è piena. "
                + "Libera spazio rimuovendo contenuti dalla schermata iniziale."},
            {"low.memory.title", "Memoria insufficiente"},
            {"low.memory.log.dnt", "SearchFailedLowMemory"},
            {"search.button.text.search_in_items", "I miei elementi"},
            {"search.button.text.search_in_content", "Tutto il testo"},
            {"search.button.text.search_in_store", "Kindle Store"},
            {"search.dialog.title", "Cerca"},
            {"search.menu.icon", createImageIcon(
                "/com/amazon/ebook/reader/assets/search_box.png")},
            {"search.menu.selected.icon", createImageIcon(
                "/com/amazon/ebook/reader/assets/search_box_active.png")},
            {"search.menu.disabled.icon", createImageIcon(
                "/com/amazon/ebook/reader/assets/search_box_disabled.png")},};
        // Left empty, so this locale defines no per-resolution overrides.
        CONTENTS_600x800_167 = new Object[][]{};
        CONTENTS_758x1024_212 = new Object[][]{};
        CONTENTS_1072x1448_300 = new Object[][]{};
    }
}
