package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * Italian text button font, fetched from FontProvider when the bundle is built.
 */
public class TextButtonResources_it extends ListResourceBundle {
    protected Object[][] getContents() {
        return contents;
    }

    private Object[][] contents = new Object[][] { 
        { "text.button.font",
                FontProvider.getInstance().getFont( 275 ) }
            };
}
