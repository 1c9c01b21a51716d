// Stand-in for the device's reader commons API: an item a plug-in adds to the reader's chrome.
package com.amazon.kindle.reader.commons.interfaces;

import javax.swing.JComponent;

public interface IReaderItem<T> {
    JComponent getComponent();
    int getPriority();
    boolean isEnabled(T book);
    /** Whether the item is shown, whatever the book. */
    default boolean isEnabled() { return isEnabled(null); }
    void update();
}
