package com.amazon.ebook.booklet.reader.impl.ui;

/**
 * Lets a dialog navigate back from search.
 */
interface BackFromSearchDialog {
    /**
     * Takes no arguments; the implementing dialog decides where back leads.
     */
    void navigateBack();

    /** Same as {@link #navigateBack()}; MoreMenuDialog implements this name. */
    default void onBackFromSearch() {
        navigateBack();
    }
}
