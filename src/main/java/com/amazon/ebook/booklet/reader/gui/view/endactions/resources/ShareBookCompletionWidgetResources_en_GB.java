/*
 * Gives the en_GB label, font style and font size step for a button that shares that the book is
 * finished.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class ShareBookCompletionWidgetResources_en_GB extends ListResourceBundle {

    /**
     * Unlike the other button bundles it has no ref.tag.feature.id key, so looking that key up
     * here throws MissingResourceException unless a parent bundle defines it.
     */
    static final Object[][] contents = new Object[][] { { "button.text", "Tweet/share that you have finished this book" },
                                                        { "font.style", new Integer(1) },
                                                        { "steps.away.from.current.font.size", new Integer(1) },
    };

    public Object[][] getContents() {
        return contents;
    }

}
