package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.util.text.LanguageDetector;

import java.io.StringReader;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

/**
 * Reads the words of one title for searching and indexing. Subclasses
 * supply the word iterator and the title's language.
 */
public class Searcher
{
    protected final String path;
    private String language;
    private boolean languageForced;
    /**
     * volatile so an abort from another thread is seen by the reading thread without locking.
     */
    private volatile boolean aborted;

    public Searcher(String path)
    {
        this.path = path;
    }

    /**
     * Returns an iterator over the title's words (SearchHit objects).
     */
    public Iterator wordIterator(int level)
    {
        // Subclasses override createWordIterator; this method is the public entry to it.
        return createWordIterator(level);
    }

    /**
     * Creates the word iterator; the base title has no words.
     */
    public Iterator createWordIterator(int level)
    {
        return Collections.EMPTY_LIST.iterator();
    }

    /**
     * Closes the open word iterator, if any.
     */
    public void releaseIterator()
    {
    }

    public void resetIterator()
    {
        // Resetting only releases; the next wordIterator call starts again.
        releaseIterator();
    }

    /**
     * Releases the resources held for reading words.
     */
    public void closeResources()
    {
        releaseIterator();
    }

    /**
     * @return the positions of the title's section boundaries.
     */
    public PositionSet getBoundaryPositions()
    {
        // A new empty set on each call.
        return new PositionSet(0);
    }

    /**
     * @return the language the title declares, or null.
     */
    protected String getBookLanguage()
    {
        return null;
    }

    /**
     * Detects the title's language; the base takes the declared one.
     */
    public String detectLanguage()
    {
        return getBookLanguage();
    }

    /**
     * Sets the language of the title, overriding detection.
     */
    public void setLanguage(String language)
    {
        this.language = language;
        // Passing null also clears the forced flag, so getLanguage detects again.
        this.languageForced = language != null;
    }

    public boolean isLanguageForced()
    {
        return languageForced;
    }

    /**
     * Detects the language of a sample of the title's text.
     */
    public String guessLanguage(String text)
    {
        if (text == null)
        {
            return null;
        }
        LanguageDetector detector = LanguageDetector.getInstance();
        detector.analyze(new StringReader(text));
        Object[] results = detector.getResults();
        if (results == null || results.length == 0)
        {
            return null;
        }
        // Results read "<score> <code>"; the code follows the first space.
        String best = results[0].toString();
        // With no space, indexOf gives -1 and the whole result string is returned.
        return best.substring(best.indexOf(' ') + 1);
    }

    /**
     * Returns the language to read the title in for a query: the forced or
     * detected language, else the default locale's.
     */
    public String getLanguage(SearchQuery query)
    {
        if (language == null)
        {
            // A null detection is not cached, so detection runs again on every call until it
            // yields a language.
            language = detectLanguage();
        }
        // The default locale's language is never stored, only returned.
        return language != null ? language : Locale.getDefault().getLanguage();
    }

    /**
     * Stops reading the title: the open iterator is released.
     */
    public void abort()
    {
        aborted = true;
        // The flag is set before the iterator is released, and nothing here clears it again.
        releaseIterator();
    }

    public boolean isAborted()
    {
        return aborted;
    }
}
