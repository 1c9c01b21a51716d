/*
 * Holds a single Boolean flag, true, under the fast-update key; a caller must read it with
 * getObject and cast it to Boolean.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ListItemSelectableResources_it
    extends ListResourceBundle
{

    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
        {   "list.item.selectable.use.fast.update", new Boolean(true) }
    };
}
