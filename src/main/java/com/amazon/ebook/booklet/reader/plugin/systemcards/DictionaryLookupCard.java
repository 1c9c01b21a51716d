package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;

import javax.swing.Action;

/**
 * Base of the selection dialog's dictionary cards: a definition, a homonym list or a message that
 * no definition could be shown. Holds the lookup's dictionary, the card's title and widget name.
 */
public abstract class DictionaryLookupCard extends SelectionDialogCard {

    /** What a lookup card shows. */
    public enum DictionaryLookupCardType {
        /** A definition (a dictionary result). */
        DICT_RESULT,
        /** No dictionary on the device. */
        NO_DICT_DEV,
        /** No dictionary on the device for the book's language. */
        LANG_NO_DICT_DEV,
        /** No dictionary supported for the book's language. */
        LANG_NO_DICT_SUPP,
        /** The language's dictionary is not downloaded yet. */
        LANG_NO_DICT_YET,
        /** The phrase was not found. */
        PHRASE_NOTFOUND,
        /** The entry has no definition. */
        NO_DEF,
        /** Not classified. */
        NOT_SET
    }

    /** The entry shown, shared by a homonym card and the card it currently shows. */
    public static class CardInfo {
        /**
         * Public and mutable so that a homonym card and the card it shows can share one instance.
         */
        public String entryId;
    }

    protected ReaderSDK sdk;
    /** Where the card finds services (the dictionary card service); the reader SDK. */
    protected ReaderSDK serviceRegistry;
    protected Dictionary dictionary;
    /** Name of the card's root widget; sub-widgets are named below it. */
    protected String rootWidgetName = "DictionaryCard";
    /** The looked-up word or phrase as the card shows it. */
    protected String title;
    /** True when the card shows an error message instead of a definition. */
    protected boolean errorShown;
    /**
     * init sets this back to DICT_RESULT for every new lookup, so a reused card never keeps a
     * message type.
     */
    protected DictionaryLookupCardType cardType = DictionaryLookupCardType.DICT_RESULT;
    /** Opens the dictionary at the entry; disabled when there is none. */
    protected Action dictionaryAction;
    protected CardInfo cardInfo = new CardInfo();

    /** The card lays its parts out by border (the cards add them at CENTER and SOUTH). */
    protected DictionaryLookupCard(ReaderSDK sdk, Dictionary dictionary) {
        // The layout is set before init so that subclasses can add their parts once the card is
        // initialized.
        setLayout(new java.awt.BorderLayout());
        init(sdk, dictionary);
    }

    /**
     * Reinitializes the card for a new lookup.
     */
    protected void init(ReaderSDK sdk, Dictionary dictionary) {
        // sdk and serviceRegistry always refer to the same object after init.
        this.sdk = sdk;
        this.serviceRegistry = sdk;
        this.dictionary = dictionary;
        // A new lookup clears the error flag, type and action of the last one; title and cardInfo
        // are left as they were.
        this.errorShown = false;
        this.cardType = DictionaryLookupCardType.DICT_RESULT;
        this.dictionaryAction = null;
    }

    /**
     * Updates the card for a new lookup in the given dictionary.
     */
    public void update(ReaderSDK sdk, Dictionary dictionary) {
        init(sdk, dictionary);
    }

    public String getCardType() {
        return dictionaryCardType;
    }

    public String getCardId() {
        // The card id and the metrics id are both the root widget name, so a subclass that renames
        // the widget changes both.
        return rootWidgetName;
    }

    public boolean isCloseable() {
        // Dictionary cards are never closeable.
        return false;
    }

    /** A definition card sorts with the medium priority; message cards override. */
    public int getPriority() {
        return priorityMedium;
    }

    /** @return the card that shows the lookup: this one, or the page a homonym card shows */
    public DictionaryLookupCard getLookupCard() {
        // This goes through getCurrentCard, so a subclass that overrides getCurrentCard changes
        // what this returns too.
        return getCurrentCard();
    }

    public DictionaryLookupCard getCurrentCard() {
        return this;
    }

    public String getSearchPhrase() {
        // The search phrase and the card text are both the title.
        return title;
    }

    public String getCardText() {
        return title;
    }

    public String getMetricsId() {
        return rootWidgetName;
    }

    public String getStreamName() {
        // Must match DictionaryReadingStreamsPublisher.DICTIONARY_STREAM_NAME.
        return "Dictionary";
    }

    public Dictionary getDictionary() {
        return dictionary;
    }

    /** @return the language code of the card's dictionary, or null when there is none */
    public String getDictionaryLanguage() {
        return dictionary == null ? null : dictionary.getLanguageCode();
    }

    public String aos() {
        // Returns exactly what getDictionaryLanguage returns, null included.
        return getDictionaryLanguage();
    }
}
