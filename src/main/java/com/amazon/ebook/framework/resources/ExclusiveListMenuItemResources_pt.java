/*
 * Portuguese-locale layout integers for an exclusive-choice list menu item, served as a
 * ListResourceBundle table.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class ExclusiveListMenuItemResources_pt extends ListResourceBundle {

    protected Object[][] getContents() {
        return contents;
    }

    /**
     * The trailing comma after the last row is legal in a Java array initializer and adds no extra
     * element.
     */
    static final Object[][] contents = {
        { "menuitem.button.gap", new Integer(10) },
        { "menuitem.margin.top", new Integer(5) },
        { "menuitem.margin.bottom", new Integer(18) }, 
        { "menuitem.label.align.right", new Integer(221) }, 
        { "menuitem.cursor.thickness", new Integer(5) }, 
        { "menuitem.default.height", new Integer(50) }, 
    };
    
}
