package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the EndActionsUpdatesHandler class.
 *
 */
public class EndActionsUpdatesHandlerResources_de extends ListResourceBundle {

    /**
     * <p>The contents of the resource bundle are defined here.</p>
     */
    private Object[][] contents = {
        {"unable.to.rate.book.message",  "Bewertung f\u00fcr dieses Buch nicht aktiviert"},
        {"unable.to.save.rating.message",  "Bewertung konnte nicht gespeichert werden, bitte erneut versuchen"}
     };

    /**
     * <p>The contents of the resource bundle are return.</p>
     */
    protected Object[][] getContents(){
        // Unlike most bundles here the table is an instance field, so each bundle object holds its
        // own array.
        return contents;
    }
}
