/*
 * Italian-locale resources for the button that shows this book in the Kindle Store: its label, a
 * bold java.awt.Font style, a size one step away from the current font, and the feature identifier
 * for its reference tag.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class SeeThisBookInStoreWidgetResources_it extends ListResourceBundle
{
	@Override
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents =
    {
        { "button.text",                           "Guarda questo ebook in Kindle Store" },
        { "font.style",                            new Integer(Font.BOLD) },
        { "steps.away.from.current.font.size",       new Integer(1)},
        { "ref.tag.feature.id",                    "bn_v" },
    };

}
