/*
 * Supplies the box, check and cleared-check colors for the checkbox widget, all taken from Colors,
 * and a two-space indentation string.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: CheckboxWidgetResources_fr
//
//-----------------------------------------------------------------------------

public class CheckboxWidgetResources_fr extends ListResourceBundle
{
    static final Object[][] CONTENTS =
    {
    { "checkbox.widget.box.color",     Colors.BOX_COLOR       },
    { "checkbox.widget.check.color",   Colors.CHECK_COLOR     },
    { "checkbox.widget.check.clear.color",Colors.CHECK_CLEAR_COLOR},  
    { "widget.indentation",            "  "                         },
    };

    /**
     * Stays protected as ListResourceBundle declares it, so only the bundle machinery and
     * subclasses call it; it returns the shared static array.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
