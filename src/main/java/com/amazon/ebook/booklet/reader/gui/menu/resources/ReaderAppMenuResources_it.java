/*
 * Italian ListResourceBundle for the reader's app menu. It mixes translated labels with layout
 * values (Integer margins, a spacer height, a justification flag) and a Font, so callers must read
 * non-text entries with getObject and cast them rather than with getString.
 */
package com.amazon.ebook.booklet.reader.gui.menu.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class ReaderAppMenuResources_it extends ListResourceBundle
{
    /**
     * Evaluating this initializer calls FontProvider.getInstance() during class initialization, so
     * the font provider must be usable before this bundle is first loaded; an exception there
     * fails the class load.
     */
    static final Object[][] contents =
    {
            { "clip.this.article.finish", "Articolo ritagliato" },
            { "menu.go.to", "Vai a..." },
            { "menu.my.notes.and.marks", "Visualizza note e segnalibri" },
            { "menu.popular.highlights", "Visualizza evidenziazioni frequenti" },
            { "most.popular.highlights.max", 10 },
            { "most.popular.highlights.label", "Visualizza le evidenziazioni più frequenti" },
            { "menu.item.horizontal.justification",         0 },
            { "menu.item.spacer.height", 15 },
            { "menu.font.display", "Modifica dimensioni carattere" },
            { "menu.screen.rotation", "Rotazione schermo" },
            { "menu.zoom.contrast", "Zoom e contrasto" },
            { "menu.kindle.image.comic.view", "Visualizzazione Vignette" },
            { "menu.kindle.panel.comic.view", "Esci da Visualizzazione Vignette" },
            { "menu.kindle.image.children.view", "Kindle Text Pop-Up" },
            { "menu.kindle.panel.children.view", "Esci da Kindle Text Pop-Up" },
            { "menu.zoom", "Zoom" },
            { "menu.item.top.margin",                  5 },
            { "menu.item.bottom.margin",               5 },
            { "menu.item.landscape.font",                   FontProvider.getInstance().getFont( 277 ) },
    };

    /**
     * Hands back the static table itself; ListResourceBundle reads it to build its key lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
