package com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Albanian version of I18N strings for the SidecarPageNumberProvider.
 */
public class SidecarPageNumberProviderResources_sq extends ListResourceBundle
{
    // See ListResourceBundle.getContents() for documentation
    static final Object[][] CONTENTS = {



        // format for page label range output
        {"pagelabel.range.format", new MessageFormat("{0} - {1}")},

        // delimiter used to separate a list of ranges
        {"pagelabel.range.list.delimiter", ", "},
    };


    // See ListResourceBundle.getContents() for documentation
    public Object[][] getContents() { return CONTENTS; }

}
