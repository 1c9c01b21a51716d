/*
 * Supplies the Portuguese reader menu resources as a ListResourceBundle table of translated
 * labels, Integer layout values and one font object. Non-String values must be read with getObject
 * and cast, because getString would fail on them.
 */
package com.amazon.ebook.booklet.reader.gui.menu.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class ReaderAppMenuResources_pt extends ListResourceBundle {
    /**
     * The font entry calls FontProvider.getInstance() while this class initializes, so it is resolved once on
     * first load of the bundle.
     */
    static final Object[][] contents = {
            { "clip.this.article.finish", "Artigo recortado" },
            { "menu.go.to", "Ir para..." },
            { "menu.my.notes.and.marks", "Exibir notas e marcadores" },
            { "menu.popular.highlights", "Exibir destaques populares" },
            { "most.popular.highlights.max", new Integer(10) },
            { "most.popular.highlights.label", "Exibir os destaques mais populares" },
            { "menu.item.horizontal.justification", new Integer(0) },
            { "menu.item.spacer.height", new Integer(15) },
            { "menu.font.display", "Alterar o tamanho da fonte" },
            { "menu.screen.rotation", "Rotação de tela" },
            { "menu.zoom.contrast", "Zoom e contraste" },            
            { "menu.kindle.image.comic.view", "Visualização de painéis Kindle" },
      	    { "menu.kindle.panel.comic.view", "Sair da visualização de painéis" },  
            { "menu.kindle.image.children.view", "Pop-up de texto Kindle"},
            { "menu.kindle.panel.children.view","Sair do pop-up de texto" },
            { "menu.zoom", "Zoom"},
            { "menu.item.top.margin", new Integer(5) },
            { "menu.item.bottom.margin", new Integer(5)},
            { "menu.item.landscape.font", FontProvider.getInstance().getFont(277)},
    };

    /**
     * Returns the static array itself, not a copy. ListResourceBundle reads these pairs into its
     * own lookup table on first use, and a null key or value in any row makes that load throw
     * NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }
}
