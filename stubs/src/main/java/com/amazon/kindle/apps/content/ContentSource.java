// Stand-in for the device's application utility library: where a view's list of items comes from.
package com.amazon.kindle.apps.content;

import com.amazon.agui.swing.IndexedListModel;

public interface ContentSource {
    /** The key the source (and its model) is known by. */
    String getKey();

    /** The model of the items; a source may cache it. */
    IndexedListModel getModel();

    /** Drops what the source has cached, so the items are read again. */
    void refresh();
}
