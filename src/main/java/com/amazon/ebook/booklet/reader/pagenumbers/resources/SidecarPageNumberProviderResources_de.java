package com.amazon.ebook.booklet.reader.pagenumbers.resources;

import java.util.ListResourceBundle;

/** Internationalized resources for SidecarPageNumberProvider. */
public class SidecarPageNumberProviderResources_de extends ListResourceBundle {

    /** The contents of the resource bundle are defined here. */
    static final Object[][] contents = {
        // The string format for a range of page locations.
        {"pagelabel.range.format", "{0} - {1}"},
        // The delimiter for the representation of a list of page number ranges.
        {"pagelabel.range.list.delimiter", ", "}
    };


    /** The contents of the resource bundle are returned. */
    public Object[][] getContents() {
        // Example: a range from 12 to 15 formats as "12 - 15", and two such ranges are joined as
        // "12 - 15, 20 - 22".
        return contents;
    }

}
