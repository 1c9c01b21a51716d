/*
 * Fills the Spanish search plugin bundle with button and scope labels, a low-memory dialog title
 * and message, and three search-box icons for the normal, selected and disabled states. All
 * entries go into the inherited default table when the constructor runs, and the three size-named
 * tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchPluginResources_es extends KindleResourceBundle
{
    public SearchPluginResources_es()
    {
        // Icons are created here through the inherited createImageIcon, so each bundle instance
        // makes its own set when it is built. The low.memory.log.dnt value is kept as an English
        // identifier rather than translated text.
        final Object[][] contents = { { "search.button.text.v2", "Buscar libros y notas" },
                { "search.button.text.periodical.v2", "Buscar en el número y en las notas" },
                { "search.button.text.pdf", "Buscar en el documento" },
                { "search.button.text.action", "Este libro" },
                { "search.button.text.periodical.action", "Este número" },
                { "low.memory.message", "La búsqueda no ha dado resultados porque la memoria del Kindle está llena. "
                        + "Libera espacio en la memoria eliminando contenido desde Inicio." },
                { "low.memory.title", "Memoria baja" }, { "low.memory.log.dnt", "SearchFailedLowMemory" },
                { "search.button.text.search_in_items", "Mi contenido" },
                { "search.button.text.search_in_content", "Todo el texto" },
                { "search.button.text.search_in_store", "Tienda Kindle" },
                { "search.dialog.title", "Buscar" },
                { "search.menu.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box.png") },
                { "search.menu.selected.icon", createImageIcon("/com/amazon/ebook/reader/assets/search_box_active.png") },
                {
                        "search.menu.disabled.icon",
                        createImageIcon("/com/amazon/ebook/reader/assets/search_box_disabled.png") } };
        CONTENTS_DEFAULT = contents;
        // Empty, like the two arrays after it, so this bundle adds no entries to the 600x800_167,
        // 758x1024_212 or 1072x1448_300 tables.
        final Object[][] contents_600x800_167 = new Object[][] {

        };
        CONTENTS_600x800_167 = contents_600x800_167;
        final Object[][] contents_758x1024_212 = new Object[][] {

        };
        CONTENTS_758x1024_212 = contents_758x1024_212;
        final Object[][] contents_1072x1448_300 = new Object[][] {

        };
        CONTENTS_1072x1448_300 = contents_1072x1448_300;
    }
}
