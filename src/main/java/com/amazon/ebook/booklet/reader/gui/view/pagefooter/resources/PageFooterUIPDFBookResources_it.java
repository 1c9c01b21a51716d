/*
 * Italian footer strings for PDF books, with limits 0, 1 and 2, so as choice limits a value of 1
 * already selects "Posizione {1}". The last-location pattern wraps its argument in parentheses,
 * e.g. "(57)".
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PageFooterUIPDFBookResources_it extends ListResourceBundle
{
    public Object[][] getContents() { return contents; }

    static final Object[][] contents = new Object[][]
    {
        { "footer.choice.limits", new double[]{ 0, 1, 2 } },
        { "footer.choice.formats.location", new String[]{ "", "Posizione {1}", "Posizioni {1}" } },
        { "footer.choice.formats.page", new String[]{ "", "Pagina {1}", "Pagine {1}-{2}" } },
        { "footer.last_location", "({0})" },
        { "color.foreground",         Colors.f },
    };

}
