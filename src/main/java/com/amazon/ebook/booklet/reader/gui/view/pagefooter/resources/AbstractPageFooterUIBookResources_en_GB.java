/*
 * Message patterns for the book page footer: a choice element on argument 0 and a percentage
 * format.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

public class AbstractPageFooterUIBookResources_en_GB extends ListResourceBundle
{
    /**
     * Keeps getContents protected, as ListResourceBundle declares it.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * In MessageFormat syntax, footer.percentage renders a value of 0.25 as 25%.
     */
    private static final Object[][] contents = {
           {"footer.format", "{0,choice}"},
           {"footer.percentage", "{0,number,percent}"}
        };
}
