/*
 * Czech-locale resource bundle that maps text area and text wrapper keys to label patterns,
 * separator and password characters, fonts from FontUtil, colors, margins and line counts, served
 * through ListResourceBundle lookup.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;
import com.amazon.ebook.xyml.font.FontUtil;

import java.util.ListResourceBundle;

public class TextElementResources_cs_CZ extends ListResourceBundle {
    
    /**
     * @return The cs_CZ keys/values for text element strings, fonts and colors.
     */
    protected Object[][] getContents() {
        
        // Returns the shared static table itself rather than a fresh array.
        return contents;
        
    }
    
    /**
     * Font entries are built during class initialization, so FontUtil must be usable then; the
     * page pattern formats integers, for example 3 and 10 as "3 z 10".
     */
    private static final Object[][] contents = {
        
        { "textarea.label.format.pattern", "{0}:" },
        { "textarea.label.content.separator", " " },
        { "textarea.password.char", "\u2022" },
        { "textarea.font", FontUtil.getDisplayFont(-2, "") },
        { "textarea.label.font", FontUtil.getDisplayFont(-2, "bold") },
        { "textarea.color", Colors.I },
        { "textarea.default.value", "-Žádné-" },
        { "textarea.horizontal.margin", new Integer(2) },
        { "textarea.default.line.count", new Integer(5) },
        
        { "textwrapper.page.x.of.y.message.pattern", "{0,number,integer} z {1,number,integer}" },
        { "textwrapper.page.x.of.y.font", FontUtil.getFont() },
        { "textwrapper.text.color", Colors.I },
        { "ellipses", "..." },
        
    };
    
}
