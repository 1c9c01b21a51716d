/*
 * Resource bundle of rectangle drawing defaults: corner arc width and height, plus border and
 * background colors.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class RectangleResources extends ListResourceBundle
{
    protected Object[][] getContents ()
    {
        return contents;
    }

    /**
     * The arc entries repeat those of the link bundle, but each class keeps its own copy.
     */
    static final Object[][] contents =
    { 
        {"rounded.corner.arc.default.width", new Integer(20)},
        {"rounded.corner.arc.default.height", new Integer(20)},
        {"border.color", Colors.FOREGROUND},
        {"background.color", Colors.BACKGROUND},
    };
}
