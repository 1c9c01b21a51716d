/*
 * Supplies the Italian error messages shown when a book cannot be rated or a rating cannot be
 * saved.
 */
package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

public class EndActionsUpdatesHandlerResources_it extends ListResourceBundle
{

    /**
     * This is an instance field, so each bundle instance holds its own table. The trailing comma
     * adds no extra row.
     */
    private Object[][] contents =
    {
        {
            "unable.to.rate.book.message", "Valutazione non abilitata per questo libro"
        },
        {
            "unable.to.save.rating.message", "Impossibile salvare la valutazione. Riprovare"
        },
    };

    @Override
    protected Object[][] getContents()
    {

        return contents;
    }
}
