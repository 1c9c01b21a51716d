/*
 * Provides two patterns in MessageFormat syntax for the book page footer: footer.format holds a
 * choice element, and footer.percentage formats argument 0 as a percent.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

/**
 * Resource file for <code>AbstractPageFooterUIBook</code>.
 */
public class AbstractPageFooterUIBookResources_pt extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private static final Object[][] contents = {
        {"footer.format",                      "{0,choice}"},
        {"footer.percentage",                  "{0,number,percent}"},
    };
}
