package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.kindle.reader.commons.providers.Provider;

/**
 * Provider of a search reference selection card.
 */
public interface SearchReferenceCardProvider extends Provider {

    /**
     * Returns the card the dialog shows for a search reference.
     */
    SelectionDialogCard getSelectionCard();

}
