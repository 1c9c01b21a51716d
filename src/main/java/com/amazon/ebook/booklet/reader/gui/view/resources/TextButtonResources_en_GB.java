/*
 * Supplies the single font a text button draws with, for en_GB.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * UI resources for TextButton component.
 */
public class TextButtonResources_en_GB extends ListResourceBundle
{

    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * An instance field, so FontProvider is asked for font 275 each time a bundle instance is
     * created.
     */
    private Object[][] contents = {
            { "text.button.font", FontProvider.getInstance().getFont( 275 ) }
    };
}
