package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.util.log.Log;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Opens the dictionary itself at the entry of a lookup result.
 */
public class DictionaryAction extends AbstractAction {

    private static final Log LOG = Log.getLogger("DictionaryAction");

    private final ReaderSDK sdk;
    private final Dictionary dictionary;
    private final DictionaryResult result;

    /**
     * @param sdk the reader SDK
     * @param name the action's label
     * @param dictionary the dictionary to open
     * @param result the entry to open it at; null for none (the action is then disabled by the card)
     */
    public DictionaryAction(ReaderSDK sdk, String name, Dictionary dictionary, DictionaryResult result) {
        super(name);
        this.sdk = sdk;
        this.dictionary = dictionary;
        this.result = result;
    }

    public void actionPerformed(ActionEvent event) {
        // Invoking the action with no dictionary or entry does nothing.
        if (dictionary == null || result == null) {
            return;
        }
        try {
            // The entry's start position is mapped to a position in the dictionary, which then
            // opens as a book.
            sdk.openBookAt(dictionary.getFileName(), dictionary.toPosition(result.getStartPosition()));
        } catch (BookException e) {
            // A failed open is only logged, and the card stays as it is.
            LOG.error("Could not open the dictionary " + dictionary.getDisplayName(), e);
        }
    }
}
