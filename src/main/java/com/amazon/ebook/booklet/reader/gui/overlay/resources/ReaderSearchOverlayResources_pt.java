/*
 * Lists Portuguese labels for the search overlay's targets, each in a plain and an ".active" form,
 * plus an Integer bottom margin, all returned together by getContents.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class ReaderSearchOverlayResources_pt extends ListResourceBundle
{
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        return contents;
    }
    
    private static final Object[][] contents = {
            { "search.overlay.find", "localizar" },
            { "search.overlay.find.active", "localizar" },
            { "search.overlay.myitems", "meus itens" },
            { "search.overlay.myitems.active", "\uf814 meus itens" },
            { "search.overlay.store", "loja" },
            { "search.overlay.store.active", "\uf814 loja" },
            { "search.overlay.google", "google" },
            { "search.overlay.google.active", "\uf814 google" },
            { "search.overlay.wikipedia", "wikipédia" },
            { "search.overlay.wikipedia.active", "\uf814 wikipédia" },
            { "search.overlay.dictionary", "dicionário" },
            { "search.overlay.dictionary.active", "\uf814 no dicionário" },
            { "search.overlay.note", "nota" },
            { "search.overlay.note.active", "nota" },
            { "search.overlay.cancel", "fechar" },                                                                                                  
            { "search.overlay.next", "pesquisar próximo" },
            { "search.overlay.prev", "pesquisar anterior" },
            { "search.overlay.bottom.margin", new Integer(10) }     
    };
}
