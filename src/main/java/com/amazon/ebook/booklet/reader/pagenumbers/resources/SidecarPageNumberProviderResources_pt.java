package com.amazon.ebook.booklet.reader.pagenumbers.resources;

import java.util.ListResourceBundle;

/**
 * Resources used by the SidecarPageNumberProvider class
 */
public class SidecarPageNumberProviderResources_pt extends ListResourceBundle {

    /**
     * Constants used by this class.
     * The {0} and {1} represent a single range of page numbers.
     */
    static final Object[][] contents = {

	    {"pagelabel.range.format",      "{0} - {1}"},

	    {"pagelabel.range.list.delimiter",  ", "},

	    };

    /**
     *   Retrieve translatable data.
     */
    public Object[][] getContents() {
        // Returns the shared static table. A list of ranges joins like "3 - 5, 9 - 12", using the
        // range format and the delimiter.
        return contents;
    }

}
