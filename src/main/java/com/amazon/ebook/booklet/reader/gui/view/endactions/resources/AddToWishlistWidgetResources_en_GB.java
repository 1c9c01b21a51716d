/*
 * Provides en_GB text and styling for a wish-list button: its label, a font style code, a font
 * size step and a feature id string.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class AddToWishlistWidgetResources_en_GB extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * It is declared after getContents, but static fields are set during class initialisation,
     * before any method can run.
     */
    static final Object[][] contents = new Object[][] { { "button.text", "Add to Wish List" },
                                                       { "font.style", new Integer(1) },
                                                       { "steps.away.from.current.font.size", new Integer(1) },
                                                       { "ref.tag.feature.id", "aw" }
    };
}
