package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

/**
 * Resources for <code>PageContentViewKeyListener</code>.
 */
public class PageContentViewKeyListenerResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * key.repeat.delay is a Long, not an Integer, and its value equals Integer.MAX_VALUE. At 0.10,
     * a book of 5,000 units allows 500 of them to be copied.
     */
    static final Object[][] contents = {

        // maximum allowed key repeat delay
        {"key.repeat.delay", new Long(2147483647L)},

        // maximum number of characters in a highlight note
        {"highlight.note.maximum.chars", new Integer(128)},

        // maximum fraction of book allowed to copy
        {"max.fraction.book.to.copy", new Double(0.10)}
    };
}
