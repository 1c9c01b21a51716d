package com.amazon.ebook.booklet.reader.plugin.systemcards;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Index;
import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryController;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryResult;
import com.amazon.ebook.util.dict.DictionaryLookupFormat;
import com.amazon.ebook.util.log.Log;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

/**
 * The model for the homonym index. Extends the initial dictionary lookup results with
 * possibly-related index items.
 */
public class HomonymIndex {

    /** Resource bundle name. */
    private static final String HOMONYM_RESOURCES_NAME = "com.amazon.ebook.booklet.reader.plugin.systemcards.resources.HomonymIndexResources";

    /** Logging. */
    private static final Log LOG = Log.getLogger("HomonymIndex");

    /** SDK Reference */
    private final ReaderSDK sdk;

    /** Control to get index and dictionary results from. */
    private final DictionaryController controller;

    /**
     * The dictionary we're looking up this phrase in, for extending the index.
     * If null, the original results are returned unextended.
     */
    private final Dictionary dictionary;

    /** The master set of results on this card. */
    private final List originalResults;

    /** The phrase we initially searched for. */
    private final String phrase;

    /**
     * Cached items list, computed on the first call to getItems.
     */
    private List cachedItems;

    /**
     * Constructor for the homonym index model.
     * @param sdk the reader SDK.
     * @param dictionary the dictionary to extend the results with.
     * @param phrase the phrase searched for.
     * @param originalResults the results from the original lookup, before index extension.
     */
    public HomonymIndex(ReaderSDK sdk, Dictionary dictionary, String phrase, List originalResults) {
        this.sdk = sdk;
        this.originalResults = originalResults;
        this.controller = dictionary.getController();
        this.dictionary = dictionary;
        this.phrase = phrase;
        this.cachedItems = null;
    }

    /**
     * Returns a list of objects that can be displayed by the HomonymIndexView. This is dictionary
     * results merged with index items that originate from this dictionary and contain the phrase.
     * @see HomonymIndexView
     * @return a homonym index.
     */
    public List getItems() {
        // If there is no dictionary then we can't have an extended index.
        if (dictionary == null) {
            // With no dictionary, the caller's list is returned unchanged and nothing is cached.
            return originalResults;
        }

        // If they've been cached, then just return them.
        if (cachedItems != null) {
            return cachedItems;
        }

        // If we haven't computed the list yet, do so.
        // Use a linked hash set so there can be no duplicates but order is still sane.
        Set newItems = new LinkedHashSet(originalResults);
        try {

            // Open the in-flash index and search it.

            Index index = sdk.getBookManager().open(dictionary.getLocation()).getIndex();
            if (!index.isAvailable()) {
                // An unavailable index is cached, so later calls do not open the book again.
                cachedItems = new ArrayList(originalResults);
                return cachedItems;
            }

            // Given the phrase, search for index entries that start with it.

            index.seek(phrase);

            // Iterate through the configured number of entries looking for entries
            // that have the normalized search phrase in them, until the total limit is reached.

            DictionaryResult.DictionaryResultFactory factory = controller.getResultFactory();
            String normalizedPhrase = DictionaryLookupFormat.normalize(phrase);

            ResourceBundle homonymResourceBundle = ResourceBundle.getBundle(HOMONYM_RESOURCES_NAME);
            Integer maxResults = (Integer) homonymResourceBundle.getObject("index.results.max");
            Integer maxTotal = (Integer) homonymResourceBundle.getObject("index.results.total.max");
            // Two limits apply: at most maxResults index entries are inspected, and scanning stops
            // once the combined set reaches maxTotal. For example, with maxResults 50, maxTotal 20
            // and 5 original results, at most 15 entries can be added.
            for (int indexCount = 0; indexCount < maxResults.intValue() &&
                                     newItems.size() < maxTotal.intValue(); indexCount++) {
                IndexItem dictionaryResult = index.getCurrentItem();
                DictionaryResult dictResult = factory.createResult(dictionary, dictionaryResult);

                // Search the dictionary entry for the phrase we looked up.
                // Any index entry that has exactly the phrase text in it is taken.

                String textToSearch = dictResult.getTitle();
                // The match is a substring test on the title after removing joiners, compared
                // against the normalized phrase; the title itself is not normalized.
                if (stripJoiners(textToSearch).indexOf(normalizedPhrase) != -1) {
                    newItems.add(dictResult);
                }

                // The cursor advances whether or not the entry matched, so every inspected entry
                // counts against maxResults.
                index.advance(1);
            }
        }
        catch (BookException e) { // Couldn't open the index.
            // If the open fails, whatever was collected so far, at least the original results, is
            // still cached and returned.
            LOG.error("Couldn't open dictionary for extra index results", e);
        }

        // Return new items for HomonymIndexView to display.

        cachedItems = new ArrayList(newItems);
        return cachedItems;
    }

    /**
     * Strips the dictionary joiner strings from the passed-in text.
     * @param text the text to process.
     * @return the processed text, with the joiners removed from it.
     */
    private static String stripJoiners(String text) {
        StringBuffer str = new StringBuffer(text);

        String[] pattern;

        ResourceBundle homonymResourceBundle = ResourceBundle.getBundle(HOMONYM_RESOURCES_NAME);

        String[] dictJoiners = homonymResourceBundle.getStringArray("index.item.dictionary.joiners");
        pattern = dictJoiners;

        for (int i = 0; i < pattern.length; i++) {
            int index = -1;
            // All occurrences of each joiner are removed, one joiner at a time, in the order the
            // resource lists them; an empty joiner string would make this loop never end.
            while ((index = str.indexOf(pattern[i])) != -1) {
                str.delete(index, index + pattern[i].length());
            }
        }

        return str.toString();
    }

};
