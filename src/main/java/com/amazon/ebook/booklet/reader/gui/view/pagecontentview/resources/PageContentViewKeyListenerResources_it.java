/*
 * Italian-locale limits for the page key listener: a key-repeat delay, a 128-character note cap
 * and a copy fraction of 0.1, one tenth.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class PageContentViewKeyListenerResources_it extends ListResourceBundle {
    public Object[][] getContents() { return contents; }

    /**
     * 0x7fffffffL equals 2147483647 ms, roughly 24.8 days.
     */
    static final Object[][] contents = new Object[][]{
            { "key.repeat.delay",                 new Long (0x7fffffffL) },                              // milliseconds
            { "highlight.note.maximum.chars",     new Integer(128)       },
            { "max.fraction.book.to.copy",        new Double(0.1)        },

    };
}
