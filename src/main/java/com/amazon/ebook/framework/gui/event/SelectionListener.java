package com.amazon.ebook.framework.gui.event;

import com.amazon.ebook.framework.gui.foundation.SelectableWidget;

/**
 * Told when the selected choice of a widget changes.
 */
public interface SelectionListener {

    /**
     * index is the newly selected choice in sender.
     */
    void onSelectionChanged(SelectableWidget sender, int index);
}
