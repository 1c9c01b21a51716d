package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the SimpleTitleShortener class.
 *
 */
public class SimpleTitleShortenerResources_de extends ListResourceBundle {

    /**
     * The contents of the resource bundle are defined here.
     */
    private static final Object[][] contents = {
        // Option flags for the sort friendly title
        { "sort.friendly.title.option.flags", new Integer(16) },
        // Remove articles
        { "sort.friendly.title.delete.articles", Boolean.TRUE }
     };

    /**
     * The contents of the resource bundle are return.
     */
    public Object[][] getContents(){
        // The flag value 16 is handed to the title-sorting code as it stands, and removing
        // articles is switched on for German titles.
        return contents;
    }
}
