/*
 * Spanish messages for two rating failures: rating is not enabled for a book, or a rating could
 * not be saved.
 */
package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
* Resources class for EndActionsUpdatesHandler
*/
public class EndActionsUpdatesHandlerResources_es extends ListResourceBundle
{
    /**
     * An instance field, so each bundle instance builds its own array; both values are plain
     * strings.
     */
    private Object[][] contents =
    {
        { "unable.to.rate.book.message", "La funci\u00f3n de valoraci\u00f3n no est\u00e1 activada para este libro" },
        { "unable.to.save.rating.message", "No se pudo guardar la valoraci\u00f3n; vuelve a intentarlo" }
    };

    /*
    * (non-Javadoc)
    * @see java.util.ListResourceBundle#getContents()
    */
    @Override
    protected Object[][] getContents ()
    {
        return contents;
    }
}
