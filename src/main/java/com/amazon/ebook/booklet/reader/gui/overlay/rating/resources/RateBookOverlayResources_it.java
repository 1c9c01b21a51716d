/*
 * Holds the Italian button labels, border and padding sizes, and colours for the book-rating
 * overlay, all looked up by key through ResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.rating.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class RateBookOverlayResources_it extends ListResourceBundle
{
    /**
     * The array is private, so these values can be reached only through the bundle lookup. Sizes
     * are Integer and labels are String, so callers fetch sizes with getObject.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * Mixes labels, autoboxed Integer spacing and colour constants. The buttons share the
     * horizontal spacing of 5 between them.
     */
    private static final Object[][] contents =
    {
        { "save.button.text", "salva" },
        { "save.and.share.button.text", "salva e condividi" },
        { "cancel.button.text", "annulla" },
        { "window.border.size", 2 },
        { "window.vertical.padding", 10 },
        { "window.horizontal.padding", 20 },
        { "vertical.space.between.content.and.buttons", 5 },
        { "horizontal.space.between.buttons", 5 },
        { "background.color", Colors.C },
        { "foreground.color", Colors.I },
    };
}
