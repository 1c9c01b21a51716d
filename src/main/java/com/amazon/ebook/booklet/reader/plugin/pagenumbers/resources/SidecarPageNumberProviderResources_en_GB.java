/*
 * Supplies page-label text: a two-argument pattern for one page range and the separator placed
 * between listed ranges.
 */
package com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SidecarPageNumberProviderResources_en_GB
extends ListResourceBundle {
    /**
     * Arguments "12" and "15" format as "12 - 15".
     */
    static final Object[][] pageLabelContents = new Object[][]{{"pagelabel.range.format", new MessageFormat("{0} - {1}")}, {"pagelabel.range.list.delimiter", ", "}};

    @Override
    public Object[][] getContents() {
        return pageLabelContents;
    }
}
