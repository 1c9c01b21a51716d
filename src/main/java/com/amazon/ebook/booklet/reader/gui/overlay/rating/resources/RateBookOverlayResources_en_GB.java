package com.amazon.ebook.booklet.reader.gui.overlay.rating.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for English.
 */
public class RateBookOverlayResources_en_GB extends ListResourceBundle
{

    @Override
	public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Button labels are strings. Border, padding and spacing are Integer values, so getString on
     * them throws ClassCastException. Colours come from fields of Colors.
     */
    private static final Object[][] contents =
    {
            { "save.button.text", "save" },
            { "save.and.share.button.text", "save & share" },
            { "cancel.button.text", "cancel" },
            { "window.border.size", 2 },
            { "window.vertical.padding", 10 },
            { "window.horizontal.padding", 20 },
            { "vertical.space.between.content.and.buttons", 5 },
            { "horizontal.space.between.buttons", 5 },
            { "background.color", Colors.C },
            { "foreground.color", Colors.I }
    };

}
