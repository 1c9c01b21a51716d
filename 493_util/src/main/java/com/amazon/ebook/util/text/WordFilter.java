/*
 * Keeps a set of words keyed by CollationKey for one locale and strength, so lookups treat two
 * words as equal whenever the collator does. Words come from a file, one per line, or from a list.
 * Each one goes through add, which trims it, drops blanks and collation duplicates, and updates
 * the longest length and the string of first characters. Changing the locale or strength builds a
 * new collator and re-keys every stored word, because keys from one collator cannot be compared
 * with another's. The collator must exist before any word is added, which is why each constructor
 * calls initCollator first.
 */
package com.amazon.ebook.util.text;

import com.amazon.ebook.util.log.Logger;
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

public class WordFilter {
    private static final Logger log = Logger.getInstance("WordFilter");

    /**
     * Sorted map from CollationKey to the trimmed word as it was added; iteration follows the
     * keys' collation order.
     */
    private Map words;
    private Collator collator;

    /**
     * Holds one char per distinct first character of added words, in order of first appearance,
     * with case kept as written.
     */
    private String initials = "";
    /**
     * Length of the longest trimmed word added so far; the shown code only ever raises it.
     */
    private int maxWordLength = 0;

    private volatile String locale;

    private int strength = Collator.TERTIARY;

    public WordFilter(String file) {
        this(file, "UTF-8", LanguageTags.getDefaultTag(), Collator.TERTIARY);
    }

    /**
     * The file is read immediately, and load errors are logged rather than thrown, so the new
     * filter may be empty.
     */
    public WordFilter(String file, String encoding, String locale, int strength) {
        if (Logger.isLoggingEnabled()) {
            log.debug("ctor: " + file + " " + encoding + " " + locale);
        }

        if (LanguageTags.isValid(locale)) {
            this.locale = locale;
        } else {
            this.locale = "";
        }
        this.strength = strength;

        // At this point words is still null, so recomputeKeys only installs an empty map, which
        // the next line replaces.
        this.initCollator();
        this.words = Collections.synchronizedSortedMap(new TreeMap());
        this.loadWords(file, encoding);
    }

    /**
     * A null list is treated as empty; any element that is not a String fails the cast with
     * ClassCastException.
     */
    public WordFilter(List wordList, String locale, int strength) {
        if (wordList == null) {
            wordList = new ArrayList();
        }

        if (LanguageTags.isValid(locale)) {
            this.locale = locale;
        } else {
            this.locale = "";
        }
        this.strength = strength;

        this.initCollator();
        this.words = Collections.synchronizedSortedMap(new TreeMap());

        Iterator iter = wordList.iterator();
        while (iter.hasNext()) {
            String word = (String) iter.next();
            this.add(word);
        }

    }

    public WordFilter() {
        this(null, LanguageTags.getDefaultTag(), Collator.TERTIARY);
    }

    private void initCollator() {
        if (Logger.isLoggingEnabled()) {
            log.debug("initCollator: " + this.locale + ' ' + this.strength);
        }
        // Canonical decomposition makes precomposed and decomposed forms of an accented letter get
        // the same key.
        this.collator = Collator.getInstance(LanguageTags.toLocale(this.locale));
        this.collator.setDecomposition(Collator.CANONICAL_DECOMPOSITION);
        this.collator.setStrength(this.strength);
        // Re-keying must come after the strength is set, so stored words match lookups made with
        // the new collator.
        this.recomputeKeys();
    }

    public String getLocale() {
        return this.locale;
    }

    /**
     * The specified locale must be a valid language tag, as per LanguageTags.isValid(String).
     *
     * @param newLocale locale to set the word filter to
     */
    public void setLocale(String newLocale) {
        if ((newLocale == null) || (newLocale.length() == 0)) {
            return;
        }

        if (LanguageTags.isValid(newLocale)) {
            // Tags that compareTags counts as equal keep the current collator, which avoids
            // re-keying every word. Invalid tags are ignored silently.
            if (LanguageTags.compareTags(newLocale, this.locale) != 0) {
                this.locale = newLocale;
                this.initCollator();
            }
        }
    }

    public boolean has(String word) {
        if ((word == null) || (word.length() == 0)) {
            return false;
        }

        // A blank word trims to "", which add never stores, so the lookup returns false.
        word = word.trim();
        // get the key for the specified word
        CollationKey key = this.collator.getCollationKey(word);

        return this.words.containsKey(key);
    }

    public boolean contains(String word) {
        return this.has(word);
    }

    /**
     * Tries an exact collation lookup first. It then scans stored words in key order, skipping
     * those that sort before the argument ignoring case, returning true on an equal one and false
     * at the first that sorts after. Example at tertiary strength with "apple" and "Banana"
     * stored: "banana" misses the lookup because case differs, then "apple" is skipped and
     * "Banana" matches.
     */
    public boolean containsIgnoreCase(String word) {
        if (word == null) {
            return false;
        }
        word = word.trim();
        if (word.length() == 0) {
            return false;
        }

        if (this.words.containsKey(this.collator.getCollationKey(word))) {
            return true;
        }

        Iterator iter = this.words.values().iterator();

        while (iter.hasNext()) {
            String val = (String) iter.next();
            int c = val.compareToIgnoreCase(word);

            if (c < 0) {
                continue;
            }
            if (c == 0) {
                return true;
            }
            return false;
        }

        return false;
    }

    public boolean hasInitial(char initial) {
        return initials.indexOf(initial) >= 0;
    }

    public int getMaxWordLength() {
        return this.maxWordLength;
    }

    public int getStrength() {
        return this.strength;
    }

    /**
     * The new value is not checked here; Collator.setStrength inside initCollator throws
     * IllegalArgumentException for values that are not collator strengths.
     */
    public void setStrength(int strength) {
        if (Logger.isLoggingEnabled()) {
            log.debug("setStrength: " + strength);
        }

        if (this.strength != strength) {
            if ((this.strength == Collator.PRIMARY) ||
                (this.strength == Collator.SECONDARY) ||
                (this.strength == Collator.TERTIARY)) {
                this.strength = strength;
                this.initCollator();
            } else {
                // the current strength must be primary, secondary or tertiary
                throw new IllegalArgumentException();
            }
        }

    }

    /**
     * Builds a fresh map instead of editing in place, since keys from the old collator cannot be
     * compared with new ones. If two words become equal under the new collator, the one iterated
     * later replaces the earlier. maxWordLength and initials are left unchanged.
     */
    protected synchronized void recomputeKeys() {
        if (Logger.isLoggingEnabled()) {
            log.debug("computeKeys");
        }
        Map newWords = Collections.synchronizedSortedMap(new TreeMap());

        if ((this.words == null) || (this.words.size() == 0)) {
            this.words = newWords;
            return;
        }

        Iterator iter = this.words.values().iterator();

        while (iter.hasNext()) {
            String s = (String) iter.next();
            CollationKey key = this.collator.getCollationKey(s);
            newWords.put(key, s);
        }
        this.words = newWords;
    }

    /**
     * Returns false for null, for blanks, and for a word the collator counts equal to one already
     * stored; in that last case the stored spelling is kept.
     */
    public boolean add(String word) {
        if ((word == null) || (word.trim().length() == 0)) {
            return false;
        }
        word = word.trim();
        CollationKey key = this.collator.getCollationKey(word);
        if (this.words.containsKey(key)) {
            // key is already in the map
            return false;
        }
        int len = word.length();
        this.words.put(key, word);
        if (this.maxWordLength < len) {
            this.maxWordLength = len;
        }

        char initial = word.charAt(0);
        if (this.initials.indexOf(initial) < 0) {
            this.initials = this.initials + initial;
        }

        return true;
    }

    /**
     * Yields stored spellings in the collation-key order of the current collator.
     */
    public Iterator iterator() {
        return this.words.values().iterator();
    }

    /**
     * Returns null, not an empty array, when nothing is stored.
     */
    public String[] toArray() {
        if ((this.words == null) || (this.words.size() == 0)) {
            return null;
        }

        Collection values = this.words.values();

        return (String[]) values.toArray(new String[values.size()]);
    }

    public boolean isEmpty() {
        return (this.words == null) || (this.words.size() == 0);
    }

    public void addAll(List wordList) {
        if ((wordList == null) || (wordList.size() == 0)) {
            return;
        }

        Iterator iter = wordList.iterator();
        while (iter.hasNext()) {
            String word = (String) iter.next();

            this.add(word);
        }
    }

    /**
     * Each non-empty line goes through add, so surrounding spaces are trimmed and repeated words
     * are dropped; a null or empty encoding means UTF-8. Missing files, unknown encodings and read
     * errors are logged instead of thrown, and words read before a read error stay in the filter.
     */
    public void loadWords(String words_file, String encoding) {
        if (Logger.isLoggingEnabled()) {
            log.debug("loadWords: " + words_file + ' ' + encoding);
        }
        if ((encoding == null) || (encoding.length() == 0)) {
            encoding = "UTF-8";
        }

        BufferedReader in = null;
        FileInputStream fin = null;

        try {
            String filename = words_file;
            File f = new File(filename);

            fin = new FileInputStream(f);
            in = new BufferedReader(new InputStreamReader(fin, encoding));

            String str = null;

            while ((str = in.readLine()) != null) {
                if (str.length() > 0) {
                    if (Logger.isLoggingEnabled()) {
                        log.debug(str);
                    }
                    this.add(str);
                }
            }

        } catch (FileNotFoundException fnf) {
            log.logErrorDetails(Logger.FILE_NOT_FOUND, new String[] { words_file }, "");
        } catch (UnsupportedEncodingException uee) {
            log.error("Encoding ''" + encoding + "'' not supported on this JVM.");
        } catch (IOException ioe) {
            log.logErrorDetails(Logger.IO_EXCEPTION, new String[] { words_file }, "");
        } finally {
            // Both streams are closed because InputStreamReader throws
            // UnsupportedEncodingException after the file stream is already open, which leaves in
            // null. When in was built, closing it also closes fin, and the second close has no
            // effect.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ioe) {
                    log.logErrorDetails(Logger.IO_EXCEPTION, new String[] { words_file }, "");
                }
            }
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException ioe) {
                    log.logErrorDetails(Logger.IO_EXCEPTION, new String[] { words_file }, "");
                }
            }
        }
    }

}
