package com.amazon.ebook.booklet.reader.gui.overlay.rating.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Portuguese strings and layout for the book rating overlay.
 */
public class RateBookOverlayResources_pt extends ListResourceBundle
{
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a copy.
        return contents;
    }
    
    /**
     * Spacing values are integers and colours come from Colors; the button labels must fit beside each
     * other with 5 of horizontal space between them.
     */
    private static final Object[][] contents = {
            { "save.button.text", "salvar"},
            { "save.and.share.button.text", "salvar e compartilhar" },
            { "cancel.button.text", "cancelar"},
            { "window.border.size",                new Integer(2)},
            { "window.vertical.padding",           new Integer(10)},
            { "window.horizontal.padding",         new Integer(20)},
            { "vertical.space.between.content.and.buttons",  new Integer(5)},
            { "horizontal.space.between.buttons",  new Integer(5)},
            { "background.color",                  Colors.C},
            { "foreground.color",                  Colors.I}
    };

}
