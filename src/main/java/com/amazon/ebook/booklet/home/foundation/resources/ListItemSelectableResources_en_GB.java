package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for selectable list items.
 */
public class ListItemSelectableResources_en_GB extends ListResourceBundle
{
    /**
     * Callers that cast this value to Boolean will fail on a string such as "true", so keep it a
     * Boolean object.
     */
    static final Object[][] CONTENTS = new Object[][] {
        // use fast update strategy
        // true - use fast update methods when it's possible
        // false - never use fast update strategy, always use a full view
        // update
        {"list.item.selectable.use.fast.update", new Boolean(true) }, };

    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
