package com.amazon.ebook.util.text;

import com.amazon.ebook.util.text.stopword.StopWordFactory;
import com.amazon.ebook.util.text.stopword.StopWordList;

/**
 *  Utilities for handling word-initial enclitics.
 */
public class ElisionUtil
{
    /**
     * An immutable result. It is only created by findElisionWithType, so its start is always 0 and
     * its length includes the apostrophe.
     */
    public static class ElisionRange
    {
        // The starting location of the elision.
        private final int start;

        // The length of the elision.
        private final int length;

        // The candidate stem.
        private final String text;

        private ElisionRange(int pStart, int pLength, String pText)
        {
            start = pStart;
            length = pLength;
            text = pText;
        }

        /**
         *  Get the starting position of the elision.
         *
         *  @return Starting index of the elision.
         */
        public int getStart()
        {
            return start;
        }

        /**
         *  Get the length of the elision.
         *
         *  @return Length of the elision.
         */
        public int getLength()
        {
            return length;
        }

        /**
         *  Get the word the elision was found in.
         *
         *  @return the searched text.
         */
        public String getText()
        {
            return text;
        }
    }

    /**
     * Stop word list types passed to StopWordFactory.
     */
    public static final int defaultElisionType = 8;

    public static final int alternateElisionType = 16;

    /**
     *  Looks for elision in the given word, using {@link #defaultElisionType}.
     *
     *  @param pText       Word to search for elision.
     *  @param pLanguage   An ISO-639 language code with optional ISO-3166 country code.
     *  @return An ElisionRange with the elision's placement and length and the searched
     *          word, otherwise null.
     */
    public static ElisionRange findElision(final String pText, 
                                           final String pLanguage)
    {   
        return findElisionWithType(pText, pLanguage, defaultElisionType);
    }

    /**
     *  Looks for elision in the given word for the given language.
     *
     *  @param pText       Word to search for elision; null or shorter than two
     *                     characters yields null.
     *  @param type        The elision type.
     *  @param pLanguage   An ISO-639 language code with optional ISO-3166 country code.
     *  @return An ElisionRange with the elision's placement and length and the searched
     *          word, otherwise null.
     */
    public static ElisionRange findElisionWithType(final String pText, 
                                                   final String pLanguage,
                                                   final int type)
    {
        if (pText == null || pText.length() < 2) return null;
    
        // Detect possible proclitic or contraction 
        StopWordList stopWordList = null;
        // The last character is skipped, so an apostrophe at the end is never treated as an
        // elision.
        final int length = pText.length() - 1;
        for (int i = 0; i < length; i++)
        {
            final char c = pText.charAt(i);
            // The ASCII apostrophe and U+2019, the right single quotation mark, are treated alike.
            if (c == '\'' || c == '\u2019')
            {
                // The list is loaded only when an apostrophe appears, and at most once per call.
                if (stopWordList == null)
                {
                    stopWordList = StopWordFactory.
                            getStopWordListForLanguage(type, pLanguage);
                }
    
                // found elision
                if (stopWordList.containsWord(pText.substring(0, i)))
                {
                    return new ElisionRange(0, i + 1, pText);
                }
            }
        }
        // Returns null when no apostrophe has a listed prefix.
        return null;
    }
}
