/*
 * Gives the Dutch format and delimiter for page-label ranges.
 */
package com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SidecarPageNumberProviderResources_nl extends ListResourceBundle {
    static final Object[][] CONTENTS = {
            { "pagelabel.range.format", new MessageFormat( "{0} t/m {1}" ) },
            { "pagelabel.range.list.delimiter", ", " }, };

    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }
}
