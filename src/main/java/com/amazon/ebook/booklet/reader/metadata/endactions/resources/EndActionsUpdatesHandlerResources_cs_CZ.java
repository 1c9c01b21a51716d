/*
 * Provides the cs_CZ messages shown when rating a book is not allowed or the rating cannot be
 * saved, looked up by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

public class EndActionsUpdatesHandlerResources_cs_CZ
        extends ListResourceBundle
{
    private Object[][] contents = {
        {"unable.to.rate.book.message", "Hodnocení této knihy není povoleno"},
        {"unable.to.save.rating.message", "Nepodařilo se uložit hodnocení, prosím zkuste to znovu"}
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
