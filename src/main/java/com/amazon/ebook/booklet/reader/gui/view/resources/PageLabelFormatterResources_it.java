/*
 * Italian patterns for page and location labels, with {0} and {1} as arguments. The format.pages
 * pattern joins a range with a dash, so the arguments 12 and 15 give Pagine 12–15.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class PageLabelFormatterResources_it extends ListResourceBundle
{
    static final Object[][] CONTENTS = new Object[][]{
        { "format.location", "Posizione {0}" },
        { "format.page", "Pagina {0}" },
        { "format.page_and_location", "Pagina {0} \u2022 Posizione {1}" },
        { "format.page_and_location.spoken", "Pagina {0}, Posizione {1}" },
        { "format.pages", "Pagine {0}\u2013{1}" },
        { "page.unknown", "Pagine non numerate (posizione {0})" },
        };
    
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
