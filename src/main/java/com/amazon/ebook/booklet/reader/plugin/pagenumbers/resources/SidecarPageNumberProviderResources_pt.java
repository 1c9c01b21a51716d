package com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * This is the Portuguese resource bundle for the strings of the
 * sidecar page number provider.
 */
public class SidecarPageNumberProviderResources_pt extends ListResourceBundle {

    /**
     * the contents of the resource bundle
     */
    static final Object[][] CONTENTS = {
        { "pagelabel.range.format",
                new MessageFormat("{0} - {1}") },

        { "pagelabel.range.list.delimiter", ", " }
    };

    /**
     * Returns the shared static array itself rather than a copy, so every instance of this bundle
     * hands out the same two entries and any change to it is seen by all callers.
     */
    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }

}
