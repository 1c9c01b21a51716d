/*
 * Supplies fr-locale display settings through ListResourceBundle: a foreground color, the error
 * message box's font size, bounds, alignment, color and line margin, and defaults for line
 * elements and text areas.
 */
package com.amazon.ebook.xyml.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Rectangle;
import java.util.ListResourceBundle;

public class InstructionSetResources_fr extends ListResourceBundle
{
    static final Object[][] CONTENTS = {
            {"foreground.color", Colors.I},

            {"error.msg.font.size", new Integer(18)},
            {"error.msg.bounds", new Rectangle(35, 35, 450, 400)},
            {"error.msg.text.alignment", new Integer(10)},
            {"error.msg.text.color", Colors.I},
            {"error.msg.text.line.margin", new Integer(24)},

            {"line.element.default.color", Colors.I},

            {"text.area.default.height", new Integer(1)},
            {"text.area.default.line.margin", new Integer(25)},
            {"text.area.default.text.alignment", new Integer(10)},
            {"text.area.default.text.color", Colors.I}
    };

    /**
     * ListResourceBundle reads this array to build its key lookup.
     */
    protected Object[][] getContents()
    {
        return CONTENTS; 
    }
}
