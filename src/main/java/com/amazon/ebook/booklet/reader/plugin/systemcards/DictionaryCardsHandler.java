package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCardProvider;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

/**
 * The selection dialog's dictionary card, registered by SystemsCardProvider: the selected phrase looked up in
 * the dictionaries of the book's language, or the card that tells there is no dictionary.
 */
public class DictionaryCardsHandler implements SelectionDialogCardProvider {

    private final SystemsCardProvider provider;
    private final DictionaryCardProvider cards = new DictionaryCardProvider(new DefaultDictionaryCardCache());
    private SelectionDialogCard card;

    public DictionaryCardsHandler(SystemsCardProvider provider) {
        this.provider = provider;
    }

    /** Looks the selection up (the dialog calls this when the selection changes). */
    public void update() {
        // The card is cleared first, so every early return below leaves no card and getCardCount
        // reports 0 rather than the previous selection's card.
        card = null;
        ReaderSDK sdk = provider.getReaderSDK();
        Book book = sdk == null ? null : sdk.getCurrentBook();
        BookNavigator selection = sdk == null ? null : sdk.getSelection();
        Element start = selection == null ? null : selection.getSelectionStart();
        Element end = selection == null ? null : selection.getSelectionEnd();
        if (book == null || start == null || end == null) {
            return;
        }
        // The phrase runs from the start of the first selected element to the end of the last one.
        String phrase = book.getText(start.getStartPosition(), end.getEndPosition());
        // An empty or whitespace-only selection gives no card.
        if (phrase == null || phrase.trim().length() == 0) {
            return;
        }
        cards.initialize(sdk, false);
        // The trimmed phrase is looked up, so surrounding spaces never reach the dictionary.
        card = cards.createCard(phrase.trim(), book.getMetadata().getLanguage(true), null);
    }

    public SelectionDialogCard getSelectionCard() {
        return card;
    }

    /** The cards held: the one of the last selection, if any. */
    public int getCardCount() {
        return card == null ? 0 : 1;
    }

    /** Drops the card (the dictionaries changed); the looked-up cards are dropped too unless kept. */
    public void clearCard(int index, boolean keepLookups) {
        // Only one card is held, so it is dropped whatever the index; the cached lookups go only
        // when keepLookups is false.
        card = null;
        if (!keepLookups) {
            cards.clearCache();
        }
    }
}
