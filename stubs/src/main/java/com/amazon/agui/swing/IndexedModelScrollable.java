// Stand-in for the device toolkit's view of a page of an indexed list model.
package com.amazon.agui.swing;

/**
 * A view showing a page of the items of an indexed list model, from its cursor.
 */
public interface IndexedModelScrollable {

    /**
     * @param topLeftCursor the cursor of the page shown
     * @param direction negative for the page before, positive for the page after
     * @return by how many items the cursor moves to show that page
     */
    int getPageIncrement(int topLeftCursor, int direction);

    /**
     * @return how many items a page shows
     */
    int getPageItemCount();

    IndexedListModel getIndexedModel();

    /**
     * Show the items from the model's cursor again.
     */
    void updateViews();
}
