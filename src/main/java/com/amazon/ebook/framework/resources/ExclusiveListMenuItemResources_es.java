/*
 * Layout sizes for an exclusive-choice list menu item in the Spanish locale, covering button gap,
 * margins, label alignment, cursor thickness and default height.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class ExclusiveListMenuItemResources_es extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each value is a boxed Integer, so a caller gets it back as an Object and must cast it to
     * Integer.
     */
    final static Object[][] contents = {

    { "menuitem.button.gap", new Integer(10) },
            { "menuitem.margin.top", new Integer(5) },
            { "menuitem.margin.bottom", new Integer(18) },
            { "menuitem.label.align.right", new Integer(211) },

            { "menuitem.cursor.thickness", new Integer(5) },

            { "menuitem.default.height", new Integer(50) }, };
}
