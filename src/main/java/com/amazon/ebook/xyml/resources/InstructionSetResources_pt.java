/*
 * Provides Portuguese-locale defaults for instruction-set rendering as key/value rows that
 * ListResourceBundle turns into lookups: colours, error-message font size, bounds, alignment and
 * margins, and text-area defaults.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Rectangle;
import java.util.ListResourceBundle;

public class InstructionSetResources_pt extends ListResourceBundle {
    
    /**
     * Each row is a String key and its value, so callers of getObject must cast to the stored
     * type. The error-message Rectangle spans x 35 to 485 and y 35 to 435.
     */
    static final Object[][] contents = {
            {"foreground.color",                    Colors.I},
            {"error.msg.font.size",                 new Integer( 18 )},
            {"error.msg.bounds",                    new Rectangle( 35, 35, 450, 400 )},
            {"error.msg.text.alignment",            new Integer( 10 )},
            {"error.msg.text.color",                Colors.I},
            {"error.msg.text.line.margin",          new Integer( 24 )},
            {"line.element.default.color",          Colors.I},
            {"text.area.default.height",            new Integer( 1 )},
            {"text.area.default.line.margin",       new Integer( 25 )},
            {"text.area.default.text.alignment",    new Integer( 10 )},
            {"text.area.default.text.color",        Colors.I}
            };
    
    
    protected Object[][] getContents()
    {
        return contents;
    }
    
}
