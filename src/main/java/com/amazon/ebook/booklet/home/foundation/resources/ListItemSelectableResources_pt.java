/*
 * Sets one flag, stored as a Boolean object, that turns on fast update for selectable list items
 * in the Portuguese locale.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ListItemSelectableResources_pt extends ListResourceBundle {

    static final Object[][] CONTENTS = {
        {"list.item.selectable.use.fast.update", new Boolean(true)},
    };
    public Object[][] getContents() { return CONTENTS; }
}
