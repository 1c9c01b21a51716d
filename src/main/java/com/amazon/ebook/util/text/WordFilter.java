package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Provides a container of words that should be filtered by applications.
 */
public class WordFilter {

    private static final Log LOG =
            Log.getLog("WordFilter");

    // the collection of filtered words
    private Map words;
    // the collator used by this word filter for case and positional order
    private Collator collator;
    // a string comprised of all the first-position characters of the words
    // in the filtered words collection
    private String firstChars = "";
    // the length of the longest word
    private int maxWordLength = 0;
    // the Locale's language code
    private volatile String language;
    // the invariant comparison strength of case, positional order and accent;
    private int strength = Collator.TERTIARY;


    /**
     * constructs a new <code>WordFilter</code> with the underlying words
     * loaded from the specified <code>wordFilePath</code>
     * <p/>
     * This is shorthand for a larger constructor which takes character
     * encoding and a locale.
     *
     * @param wordFilePath the path to the word file
     */
    public WordFilter(final String wordFilePath) {
        // Defaults are UTF-8, the default language tag and tertiary strength.
        this(wordFilePath, "UTF-8", LanguageTag.getDefaultLanguageTag(), Collator.TERTIARY);
    }

    /**
     * Constructs a new <code>WordFilter</code> with the underlying words
     * loaded from the specified <code>wordFilePath</code>
     *
     * @param wordFilePath the path to the word file
     * @param encoding     the character encoding used by the word file
     * @param language     the text language the word file is expected to contain
     * @param strength     the comparison strength to use
     */
    public WordFilter(final String wordFilePath,
                      final String encoding,
                      final String language,
                      final int strength) {
        if (Log.isLoggingEnabled()) {
            LOG.debug("ctor: " + wordFilePath + ' ' + encoding + ' ' + language);
        }

        // An invalid tag is stored as "", which initCollator then converts to a locale.
        if (LanguageTag.isValidBcp47(language)) {
            this.language = language;
        } else {
            this.language = "";
        }

        this.strength = strength;
        // The collator must exist before any word is added, because addWord keys each word with
        // it. words is still null here, so computeKeys only creates an empty map.
        initCollator();
        this.words = Collections.synchronizedSortedMap(
                new TreeMap());
        // Load failures are logged rather than thrown, so the filter keeps whatever words were
        // read.
        loadWords(wordFilePath, encoding);
    }

    /**
     * constructs a new <code>WordFilter</code> loading words from the specified
     * <code>List</code> of words
     */
    public WordFilter(final List words,
                      final String language,
                      final int strength) {
        super();

        List capturedList = words;
        // A null list gives an empty filter.
        if (capturedList == null) {
            capturedList = new ArrayList();
        }

        if (LanguageTag.isValidBcp47(language)) {
            this.language = language;
        } else {
            this.language = "";
        }

        this.strength = strength;
        initCollator();
        this.words = Collections.synchronizedSortedMap(
                new TreeMap());
        Iterator iter = capturedList.iterator();
        String word;
        while (iter.hasNext()) {
            word = (String)iter.next();
            // Blank entries and entries that collate equal to an existing word are dropped by
            // addWord.
            this.addWord(word);
        }
    }

    /**
     * constructs a new <code>WordFilter</code> with the default
     * <code>Locale</code>
     */
    public WordFilter() {
        // Starts with no words.
        this(null, LanguageTag.getDefaultLanguageTag(), Collator.TERTIARY);
    }

    /**
     * initializes the string collator and sorted words according to the
     * <code>Locale</code> based on this object's <code>Locale</code>
     * language code (since the collator used by this <code>WordFilter</code>
     * is itself based on the <code>Locale</code>
     */
    private void initCollator() {
        if (Log.isLoggingEnabled()) {
            LOG.debug("initCollator: " + language +
                    ' ' + this.strength);
        }
        this.collator = Collator.getInstance(LanguageTag.toLocale(language));
        // Canonical decomposition makes composed and decomposed forms of the same accented text
        // produce equal keys.
        this.collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
        this.collator.setStrength(this.strength);
        // Existing keys were made by the previous collator and must be rebuilt for lookups to
        // match.
        computeKeys();
    }

    /**
     * returns the BCP-47 language code this <code>WordFilter</code>
     * is built from
     */
    public String getLanguage() {
        return this.language;
    }

    /**
     * sets the language code of this <code>WordFilter</code> to the specified
     * <code>language</code> BCP-47 language code
     */
    public void setLanguage(final String language) {
        // Null, empty or invalid tags are ignored and the current language is kept.
        if (language != null && language.length() != 0) {
            if (LanguageTag.isValidBcp47(language)) {
                // An equivalent tag skips the costly rebuild of the collator and keys.
                if (LanguageTag.compare(language, this.language) == 0) {
                    return;
                }
                this.language = language;
                initCollator();
            }
        }
    }

    /**
     * answers <code>true</code> if this <code>WordFilter</code> contains the
     * specified word, <code>false</code> otherwise. Note that this method
     * returns false if a word matching the specified word is found in the
     * underlying words collection but the found word matches the specified
     * <code>word</code> to a strength lower than the specified comparison
     * strength value.
     */
    public boolean containsExact(final String word) {
        if (word == null || word.length() == 0) {
            return false;
        }
        // The query is trimmed like stored words. A match means equal keys at the current
        // strength. For example, PRIMARY ignores case and accent differences.
        return words.containsKey(collator.getCollationKey(word.trim()));
    }

    /**
     * answers <code>true</code> if this <code>WordFilter</code> contains the
     * specified word, <code>false</code> otherwise. Note that this method
     * returns false if a word matching the specified word is found in the
     * underlying words collection but the found word matches the specified
     * <code>word</code> to a strength lower than the specified comparison
     * strength value, see #setStrength.
     */
    public boolean contains(final String word) {
        return containsExact(word);
    }

    /**
     * answers <code>true</code> if this <code>WordFilter</code> contains a word
     * that matches the specified word in the proper position ignoring the case
     * of the characters or <code>false</code> otherwise
     *
     * @param word the word to find in this <code>WordFilter</code>
     */
    public boolean containsLoosely(final String word) {
        if (word == null) {
            return false;
        }
        final String normalizedWord = word.trim();
        if (normalizedWord.length() == 0) {
            return false;
        }
        // check for an exact match
        if (words.containsKey(collator.getCollationKey(normalizedWord))) {
            return true;
        }

        // check for a case-insensitive match
        final Iterator iter = words.values().iterator();
        String aWord;
        int d;
        while (iter.hasNext()) {
            aWord = (String)iter.next();
            d = aWord.compareToIgnoreCase(normalizedWord);
            if (d == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * answers true if the given char is the found at the first position of any
     * word in this filter.
     */
    public boolean hasFirstChar(final char filterChar) {
        // firstChars is only extended by addWord. Rebuilding keys never removes chars from it.
        return firstChars.indexOf(filterChar) >= 0;
    }

    /**
     * returns the length of the longest word in this filter
     */
    public int getMaxWordLength() {
        return maxWordLength;
    }

    /**
     * returns the comparison strength set for this <code>WordFilter</code>
     *
     * @see java.text.Collator for acceptable strength parameters
     */
    public int getStrength() {
        return this.strength;
    }

    /**
     * modifies the <code>Collator</code> strength of this
     * <code>WordFilter</code> to the specified value
     *
     * @param newStrength the new <code>Collator</code> strength value to use
     */
    public void setStrength(final int newStrength) {
        if (Log.isLoggingEnabled()) {
            LOG.debug("setStrength: " + newStrength);
        }

        // An unchanged strength returns without rebuilding the collator.
        if (this.strength != newStrength) {
            switch (newStrength) {
                case Collator.PRIMARY:
                case Collator.SECONDARY:
                case Collator.TERTIARY:
                    this.strength = newStrength;
                    initCollator();
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Recomputes the sort keys in the words map in order to reflect a change
     * in collation criteria, e.g. a change of the locale.
     */
    protected synchronized void computeKeys() {
        if (Log.isLoggingEnabled()) {
            LOG.debug("computeKeys");
        }
        // The new map is filled with keys from the current collator and then swapped in whole.
        final Map resortedWords = Collections.synchronizedSortedMap(
                new TreeMap());
        if (words != null && words.size() != 0) {
            for (Iterator i = words.values().iterator(); i.hasNext(); ) {
                String word = (String)i.next();
                // Words whose keys collide under the new collator collapse into one entry, keeping
                // the last one iterated.
                resortedWords.put(collator.getCollationKey(word),
                        word);
            }
            this.words = resortedWords;
            return;
        }
        // Also creates the map when words is still null during construction.
        words = resortedWords;
    }

    /**
     * adds the specified word, trimmed, to the words collection unless a word
     * with the same collation key under the current collation set for this
     * <code>WordFilter</code> is already present.
     *
     * @param aWord the word to add to this filter
     * @return <code>true</code> if word added, <code>false</code> if it is
     *         empty or a matching word existed in this filter
     */
    public boolean addWord(final String aWord) {
        if (aWord == null || aWord.trim().length() == 0) {
            return false;
        }
        // Keys and stored text use the trimmed word, matching the trim in the lookups.
        final String word = aWord.trim();
        final CollationKey key = collator.getCollationKey(word);
        if (words.containsKey(key)) {
            return false;
        } else {
            words.put(key, word);
            int len = word.length();
            if (this.maxWordLength < len) {
                this.maxWordLength = len;
            }
            // The trimmed word is non-empty here, so index 0 exists.
            char ch = word.charAt(0);
            if (this.firstChars.indexOf(ch) < 0) {
                this.firstChars += ch;
            }
        }
        return true;
    }

    /**
     * returns an <code>Iterator</code> over the words in this
     * <code>WordFilter</code>
     *
     * @return an <code>Iterator</code> over the words in this
     *         <code>WordFilter</code>
     */
    public Iterator wordIterator() {
        // Words come in collation-key order, not insertion order.
        return this.words.values().iterator();
    }

    /**
     * returns an array comprised of the <code>String</code> words in this
     * <code>WordFilter</code>
     *
     * @return an array comprised of the <code>String</code> words in this
     *         <code>WordFilter</code>, or <code>null</code> if it is empty
     */
    public String[] getWords() {
        if (words == null || words.size() == 0) {
            // An empty filter returns null, not an empty array, so callers must check for null.
            return null;
        }
        final Collection collectedWords = this.words.values();
        return (String[])collectedWords.toArray(new String[collectedWords.size()]);
    }

    /**
     * returns <code>true</code> if this filter is empty or <code>false</code>
     * otherwise - <code>WordFilter</code> instances that are empty are a
     * pass-through and do not filter any words
     *
     * @return <code>true</code> if this filter is empty or <code>false</code>
     *         otherwise
     */
    public boolean isEmpty() {
        return words == null || words.size() == 0;
    }

    /**
     * adds all the words in the specified <code>List</code> to this
     * <code>WordFilter</code>
     */
    public void addWords(final List words) {
        if (words == null || words.size() == 0) {
            return;
        }
        String word;
        for (Iterator i = words.iterator(); i.hasNext(); ) {
            word = (String)i.next();
            this.addWord(word);
        }
    }

    /**
     * adds all the words in the specified filepath to this
     * <code>WordFilter</code>
     *
     * @param wordFile the fully qualified path to the file containing
     *                 the filtered strings to add
     */
    public void loadWords(final String wordFile,
                          final String encoding) {
        if (Log.isLoggingEnabled()) {
            LOG.debug("loadWords: " +
                    wordFile + ' ' + encoding);
        }
        String charEncoding = encoding;
        if (charEncoding == null || charEncoding.length() == 0) {
            // A null or empty encoding falls back to UTF-8.
            charEncoding = "UTF-8";
        }
        BufferedReader inputReader = null;
        FileInputStream inputStream = null;
        try {

            // wordFile must be non-null. A null path is not caught by the handlers below.
            final File file = new File(wordFile);
            inputStream = new FileInputStream(file);
            inputReader = new BufferedReader(
                    new InputStreamReader(inputStream, charEncoding));
            String word = null;
            while ((word = inputReader.readLine()) != null) {
                // Empty lines are skipped here. Whitespace-only lines reach addWord, which rejects
                // them.
                if (word.length() > 0) {
                    if (Log.isLoggingEnabled()) {
                        LOG.debug(word);
                    }
                    this.addWord(word);
                }
            }
        } catch (FileNotFoundException ex) {
            LOG.logError(Log.FILE_NOT_FOUND,
                    new String[]{wordFile}, "");
        } catch (UnsupportedEncodingException ex) {
            LOG.error("Encoding ''" + charEncoding +
                    "'' not supported on this JVM.");
        } catch (IOException ex) {
            LOG.logError(Log.IO_EXCEPTION,
                    new String[]{wordFile}, "");
        } finally {
            // Closing the reader also closes the stream under it. The separate stream close covers
            // the case where the reader was never built, for example when the encoding is
            // unsupported.
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException ex) {
                    LOG.logError(Log.IO_EXCEPTION,
                            new String[]{wordFile}, "");
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    LOG.logError(Log.IO_EXCEPTION,
                            new String[]{wordFile}, "");
                }
            }
        }
    }

}
