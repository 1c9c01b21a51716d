package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * The resource bundle which contains sample book footer decoration specific
 * resources
 */
public class SampleBookFooterResources_pt extends KindleResourceBundle
{

    /**
     * An empty default table means the panel height comes only from the DPI tables; for example,
     * it is 63 at 167 DPI and 80 at 212 DPI.
     */
    public SampleBookFooterResources_pt()
    {
        // Default DPI
        CONTENTS_DEFAULT = new Object[0][];
        // Lower DPI
        CONTENTS_DPI_167 = new Object[][] { {
            "sample.book.footer.panel.height", new Integer( 63 ) } };
        // Higher DPI
        CONTENTS_DPI_212 = new Object[][] { {
            "sample.book.footer.panel.height", new Integer( 80 ) } };
    }
}
