/*
 * Resource bundle of text area and text wrapper defaults: label and page count message patterns, a
 * password mask character, fonts, colors, margins and an ellipsis string.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.xyml.font.FontUtil;

import java.util.ListResourceBundle;

public class TextElementResources extends ListResourceBundle
{
    protected Object[][] getContents ()
    {
        return contents;
    }
    
    /**
     * FontUtil resolves the fonts when this class initializes, so each lookup returns those same
     * font objects.
     */
    private static final Object[][] contents =
    { 
        {"textarea.label.format.pattern", "{0}:"},
        {"textarea.label.content.separator", " "},
        {"textarea.password.char", "\u2022"},
        {"textarea.font", FontUtil.getDisplayFont(-2, "")},
        {"textarea.label.font", FontUtil.getDisplayFont(-2, "bold")},
        {"textarea.color",Colors.FOREGROUND},
        {"textarea.default.value","-None-"},
        {"textarea.horizontal.margin", new Integer(2)},
        {"textarea.default.line.count", new Integer(5)},
        {"textwrapper.page.x.of.y.message.pattern", "{0,number,integer} of {1,number,integer}"},
        {"textwrapper.page.x.of.y.font", FontUtil.getFont()},
        {"textwrapper.text.color", Colors.FOREGROUND},
        {"ellipses", "..."},
    };
}
