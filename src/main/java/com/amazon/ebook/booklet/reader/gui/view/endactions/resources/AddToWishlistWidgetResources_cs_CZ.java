/*
 * Czech label for the add-to-wishlist button, with its font style, a font-size step from the
 * current size, and the feature id string, all read by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class AddToWishlistWidgetResources_cs_CZ extends ListResourceBundle
{
    
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * contents is the actual data for the resource class.
     */
    static final Object[][] contents = {
		{ "button.text", "Přidat do seznamu přání" },
		{ "font.style", new Integer( 1 ) },
		{ "steps.away.from.current.font.size", new Integer( 1 ) },
        { "ref.tag.feature.id", "aw" }
    };
}
