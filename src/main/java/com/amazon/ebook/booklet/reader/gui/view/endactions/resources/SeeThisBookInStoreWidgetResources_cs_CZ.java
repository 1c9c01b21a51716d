/*
 * Czech label, font style, font-size step and feature id for the button that shows this book in
 * the store, using the same keys as the buy-now bundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class SeeThisBookInStoreWidgetResources_cs_CZ extends ListResourceBundle
{
    
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * contents is the actual data for the resource class.
     */
    static final Object[][] contents = {
		{ "button.text", "Zobrazit tuto knihu v Kindle Store" },
		{ "font.style", new Integer( 1 ) },
		{ "steps.away.from.current.font.size", new Integer( 1 ) },
        { "ref.tag.feature.id", "bn_v" }
    };
}
