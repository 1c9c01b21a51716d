package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * Receives metric events for cards that are shown or clicked and for matched search terms.
 */
public interface SmartLookupMetricsCollector {

    public void recordCardDisplayed(SelectionDialogCard card);

    public void recordSearch(String matchedTerm);

    public void recordCardClicked(SelectionDialogCard card);

    /** Records an action taken from the selection menu (e.g. "More"); collectors that count actions override it. */
    public default void recordAction(String action) { }
    public default void recordLookupAction(String action) { recordAction(action); }

}
