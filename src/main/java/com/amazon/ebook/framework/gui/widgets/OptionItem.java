package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.AbstractWidget2;

/**
 * One option of a LabelBase row.
 */
public abstract class OptionItem extends AbstractWidget2 {

    /** Shows that this option has the focus (drawn on the next paint). */
    public void showFocus() {
        // Same as setFocused(true). The next paint of a LabelBase row resets it from the row's
        // focused index.
        setFocused(true);
    }
}
