/*
 * Maps two rating-failure message keys to Portuguese strings through a ListResourceBundle whose
 * table is built per instance.
 */
package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * Resources used by EndActionsUpdatesHandler
 */
public class EndActionsUpdatesHandlerResources_pt extends ListResourceBundle {

    /**
     *   Resources used by EndActionsUpdatesHandler.
     */
    private Object[][] contents = {
            {"unable.to.rate.book.message",
                "Recurso de classificação não ativado para este livro"},
            {"unable.to.save.rating.message",
                "Não foi possível salvar a classificação; tente novamente"}
            };

    /**
     *   Retrieve translatable data.
     */
    protected Object[][] getContents() {
        // Returns this instance's own array, created by the field initialiser when the bundle is
        // constructed.
        return contents;
    }
}
