/*
 * Italian-locale pixel metrics for exclusive-list menu items: button gap, top and bottom margins,
 * right label alignment, cursor thickness and default height.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class ExclusiveListMenuItemResources_it extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * All values are boxed Integers, so a lookup must cast them.
     */
    static final Object[][] contents = 
    {
        { "menuitem.button.gap", new Integer(10) },
        
        { "menuitem.margin.top", new Integer(5) },
        { "menuitem.margin.bottom", new Integer(18) },
        { "menuitem.label.align.right", new Integer(260) },
        { "menuitem.cursor.thickness", new Integer( 5 ) },
            { "menuitem.default.height", new Integer(50) },
        
    };
}
