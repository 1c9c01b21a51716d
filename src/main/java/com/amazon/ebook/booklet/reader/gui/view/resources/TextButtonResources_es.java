/*
 * Holds the single Spanish text-button font, which FontProvider supplies when an instance is
 * built.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Spanish font setting for text buttons.
 */
public class TextButtonResources_es extends ListResourceBundle
{
    private Object[][] contents =
    {
            {"text.button.font", FontProvider.getInstance().getFont( 275 )},
    };

    /**
     * Returns that one-entry array itself.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
