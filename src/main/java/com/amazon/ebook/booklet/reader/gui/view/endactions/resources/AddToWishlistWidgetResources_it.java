/*
 * Italian-locale resources for the add-to-wishlist button: its label, a bold java.awt.Font style,
 * a size one step away from the current font size, and the feature identifier used in its
 * reference tag.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class AddToWishlistWidgetResources_it extends ListResourceBundle {
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents =
    {
        { "button.text",                           "Aggiungi alla lista desideri" },
        { "font.style",                            new Integer(Font.BOLD) },
        { "steps.away.from.current.font.size",     new Integer(1)},
        { "ref.tag.feature.id",                    "aw" },
    };
}
