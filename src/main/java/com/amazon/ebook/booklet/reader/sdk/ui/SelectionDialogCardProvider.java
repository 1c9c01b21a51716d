package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.kindle.reader.commons.providers.Provider;

/**
 * Supplies one card for the selection dialog through getSelectionCard.
 */
public interface SelectionDialogCardProvider extends Provider {

    /**
     *
     * @return the selection card to display
     */
    default SelectionDialogCard getSelectionCard() { return ahz(); }

    default SelectionDialogCard getCard() { return getSelectionCard(); }

    // Providers override getSelectionCard or one of these; each falls through to the next.
    default SelectionDialogCard ahz() { return getSelectionDialogCard(); }

    default SelectionDialogCard getSelectionDialogCard() { return null; }

}
