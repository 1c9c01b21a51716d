package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.kindle.reader.commons.providers.Provider;

import java.util.List;

/**
 * Supplies actions for the selection dialog. The dialog merges the actions of every registered
 * provider and sorts them by their natural order.
 */
public interface SelectionDialogActionProvider extends Provider {

    /**
     * @return the ReaderActions to offer for the current selection
     */
    List getActions();
}
