/*
 * Holds the footer's two MessageFormat patterns.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

public class AbstractPageFooterUIBookResources_es extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * With {0,number,percent}, an argument of 0.25 formats as 25 percent in the locale's style.
     */
    private static final Object[][] contents = new Object[][] {

            { "footer.format", "{0,choice}" }, 
            { "footer.percentage", "{0,number,percent}" } 

    };
}
