/*
 * German page-label range pattern and list delimiter. With java.text.MessageFormat, the arguments
 * 12 and 15 give "12 - 15", and ranges are joined with a comma and a space.
 */
package com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SidecarPageNumberProviderResources_de
    extends ListResourceBundle
{
    static final Object[][] CONTENTS =
        {
            {"pagelabel.range.format", new MessageFormat("{0} - {1}")},
            {"pagelabel.range.list.delimiter", ", "}
        };

    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
