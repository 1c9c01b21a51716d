/*
 * Holds Spanish limits for the key listener: a 128 character note cap and a copy fraction of 0.1.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class PageContentViewKeyListenerResources_es extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The delay is a Long that holds Integer.MAX_VALUE, so casting it to Integer fails.
     */
    static final Object[][] contents = new Object[][] {
            
            { "key.repeat.delay", new Long( java.lang.Integer.MAX_VALUE )},
            
            { "highlight.note.maximum.chars", new Integer( 128 ) },
            { "max.fraction.book.to.copy", new Double( 0.1 ) }
            
    };

}
