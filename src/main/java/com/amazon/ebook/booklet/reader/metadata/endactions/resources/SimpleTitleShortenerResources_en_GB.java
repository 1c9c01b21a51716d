package com.amazon.ebook.booklet.reader.metadata.endactions.resources;

import java.util.ListResourceBundle;

public class SimpleTitleShortenerResources_en_GB extends ListResourceBundle {

    /**
     * The flag value 16 is handed on as a plain Integer. Its meaning is set by whatever reads
     * sort.friendly.title.option.flags, so changing it changes title handling outside this class.
     */
    private static final Object[][] contents =
        {
            { 
                /*
                 * Option flags used when building the sort friendly title.
                 */
                "sort.friendly.title.option.flags",
                new Integer(16)
            },
            { 
                /*
                 * Whether leading articles are removed from the sort friendly title.
                 */
                "sort.friendly.title.delete.articles",
                Boolean.TRUE
            },


        };

    public SimpleTitleShortenerResources_en_GB() {
        super();
    }

    public Object[][] getContents() {
        return contents;
    }

}
