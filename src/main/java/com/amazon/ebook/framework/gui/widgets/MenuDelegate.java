package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Widget;

/**
 * Told by an option menu when its selection moves and when an option is activated.
 */
public interface MenuDelegate
{
    /** The highlighted option changed to index. */
    void selectionChanged(int index);

    /** The option at index of the given menu was activated. */
    void itemActivated(Widget menu, int index);

    /** True when each selection change applies at once, false when only activation applies. */
    boolean appliesOnChange();
}
