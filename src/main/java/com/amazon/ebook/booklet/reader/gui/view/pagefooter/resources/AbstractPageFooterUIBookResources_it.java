/*
 * Italian-locale MessageFormat patterns for the book footer; the percentage pattern turns 0.25
 * into 25%, since the number-percent style multiplies by 100.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

public class AbstractPageFooterUIBookResources_it extends ListResourceBundle {
    protected Object[][] getContents() { return contents; }

    private final static Object[][] contents = new Object[][]{
            { "footer.format", "{0,choice}" },
            { "footer.percentage", "{0,number,percent}" },
    };
}
