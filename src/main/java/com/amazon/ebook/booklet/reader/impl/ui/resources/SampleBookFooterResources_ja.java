/*
 * Provides the sample-book footer panel height, which is set only in the DPI tables.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Resources for the footer panel in the sample book.
 */
public class SampleBookFooterResources_ja extends KindleResourceBundle
{
    public SampleBookFooterResources_ja()
    {
        // Left empty so the height key exists only in the DPI tables: 63 for 167 DPI and 80 for
        // 212.
        CONTENTS_DEFAULT = new Object[][]
        {
        };

        CONTENTS_DPI_167 = new Object[][]
        {
            { "sample.book.footer.panel.height", new Integer(63) },
        };

        CONTENTS_DPI_212 = new Object[][]
        {
            { "sample.book.footer.panel.height", new Integer(80) },
        };
    }
}
