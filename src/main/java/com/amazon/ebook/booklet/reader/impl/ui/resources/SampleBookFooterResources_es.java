/*
 * Spanish footer resources for sample books, where the constructor fills the inherited tables and
 * sets only a panel height in each density-named table.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SampleBookFooterResources_es extends KindleResourceBundle {

    /**
     * SampleBookFooterResources.
     */
    public SampleBookFooterResources_es() {
        // Left empty, so the default table defines no keys.
        CONTENTS_DEFAULT = new Object[][] {
        };

        CONTENTS_DPI_167 = new Object[][] {
            { "sample.book.footer.panel.height", new Integer(63) }
        };

        // Same key as the 167 table but a larger height, 80 versus 63.
        CONTENTS_DPI_212 = new Object[][] {
            { "sample.book.footer.panel.height", new Integer(80) }
        };
    }
}
