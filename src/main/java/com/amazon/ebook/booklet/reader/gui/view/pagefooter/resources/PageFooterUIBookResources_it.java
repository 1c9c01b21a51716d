/*
 * Italian footer strings for books: three lower limits paired with three-string location, page and
 * combined formats. Read as choice limits, a value of 3 falls in [2,4) and picks the second
 * string.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

public class PageFooterUIBookResources_it extends ListResourceBundle {
    protected Object[][] getContents() { return contents; }

    static final Object[][] contents = new Object[][]{
            { "footer.choice.limits", new double[]{ 0, 2, 4 } },
            { "footer.choice.formats.location", new String[]{ "", "Posizione {1}", "Posizioni {1}" } },
            { "footer.choice.formats.page", new String[]{ "", "Pagina {1}", "Pagine {1}-{2}" } },
            { "footer.choice.format", new String[]{ "", "Posizione {3} di {4}", "Pagina {1} di {2} \u2022 Posizione {3} di {4}" } },
    };
}
