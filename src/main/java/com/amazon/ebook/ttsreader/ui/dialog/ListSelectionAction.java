package com.amazon.ebook.ttsreader.ui.dialog;

/**
 * Handles selection of a <code>ListRowComponent</code>.
 */
public interface ListSelectionAction {
    /**
     * Called on each tap of an enabled row, including taps on the row that is already selected.
     */
    public void onRowSelected(final ListRowComponent row);
}
