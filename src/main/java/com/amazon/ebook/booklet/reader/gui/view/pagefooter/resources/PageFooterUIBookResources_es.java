/*
 * Supplies Spanish footer formats and their choice limits.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

public class PageFooterUIBookResources_es extends ListResourceBundle {

    protected Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The limits and each three-string array line up by index: 0 goes with the empty string, 2
     * with the second string and 4 with the third.
     */
    static final Object[][] contents = new Object[][] {

            { "footer.choice.limits", new double[] { 0, 2, 4 } },

            { "footer.choice.formats.location",
                new String[] { "", "Posición {1}", "Posiciones {1}" } },

            { "footer.choice.formats.page",
                new String[] { "", "Página {1}", "Páginas {1}-{2}" } },
                
            { "footer.choice.format",
                new String[] { "", "Posición {3} de {4}", "Página {1} de {2} • Posición {3} de {4}" } },

    };

}
