package com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Page label string constants
 */
public class SidecarPageNumberProviderResources_zh extends ListResourceBundle {

    // @formatter:off
    static final Object[][] pageLabelStrings =
        {
            { "pagelabel.range.format", new MessageFormat("{0} - {1}") },
            { "pagelabel.range.list.delimiter", ", " }
        };
    // @formatter:on

    /**
     * Returns the contents of this resource bundle
     * 
     * @return string contents
     */
    @Override
    public Object[][] getContents() {
        // The same shared array is returned on every call, so any caller that writes into it
        // changes what every later lookup in this bundle sees.
        return pageLabelStrings;
    }

}
