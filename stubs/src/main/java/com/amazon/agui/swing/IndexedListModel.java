// Stand-in for the device toolkit's list model with a cursor (the first item shown).
package com.amazon.agui.swing;

import javax.swing.ListModel;

/**
 * A list model with a cursor: the index of the first item shown.
 */
public interface IndexedListModel extends ListModel {

    void setCursor(int index);

    int getCursor();

    void addCursorChangeListener(ListCursorChangeListener l);

    void removeCursorChangeListener(ListCursorChangeListener l);

    /**
     * Reload the items of the model.
     */
    void updateContents();
}
