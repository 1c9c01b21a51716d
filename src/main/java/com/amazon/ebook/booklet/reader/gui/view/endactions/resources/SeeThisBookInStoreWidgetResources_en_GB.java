/*
 * Supplies the en_GB label, font style, font size step and feature id for a button that opens this
 * book's store page.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class SeeThisBookInStoreWidgetResources_en_GB extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * The feature id has the same form as the Buy Now bundle's and differs only in its last
     * letter.
     */
    static final Object[][] contents = new Object[][] { { "button.text", "See this book in the Kindle Store" },
                                                       { "font.style", new Integer(1) },
                                                       { "steps.away.from.current.font.size", new Integer(1) },
                                                       { "ref.tag.feature.id", "bn_v" }
    };
}
