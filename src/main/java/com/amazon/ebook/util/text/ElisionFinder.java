/*
 * Scans text from left to right for an apostrophe or right single quote, and checks whether the
 * text before it is in a stop word list chosen by the flags and language. It returns the first
 * match it finds. The list is fetched only once such a quote appears.
 */
package com.amazon.ebook.util.text;

import com.amazon.ebook.util.text.stopword.StopWordFactory;
import com.amazon.ebook.util.text.stopword.StopWordList;

/**
 * Finds a leading elision: text before an apostrophe or right single quote that is an entry
 * in the stop word list. For example "C'..." returns the range for "C'" when "C" is an entry.
 */
public class ElisionFinder {
    public static class ElisionRange {
        private final int start;
        private final int length;
        private final String text;

        private ElisionRange(int start, int length, String text) {
            this.start = start;
            this.length = length;
            this.text = text;
        }

        public int getStart() {
            return this.start;
        }

        public int getLength() {
            return this.length;
        }

        public String getText() {
            return this.text;
        }
    }

    public final static int DEFAULT_FLAGS = 8;
    public final static int ALTERNATE_FLAGS = 16;

    public static ElisionRange findElision(String text, String language) {
        return findElisionWithFlags(text, language, DEFAULT_FLAGS);
    }

    public static ElisionRange findElisionWithFlags(String text, String language, int flags) {
        if (text == null || text.length() < 2) {
            return null;
        }

        StopWordList stopWords = null;

        // The last char is never examined, so a match always leaves at least one char after the
        // quote; text shorter than 2 chars already returned null above.
        for (int i = 0, n = text.length() - 1; i < n; ++i) {
            char c;
            if ((c = text.charAt(i)) == '\'' || c == '\u2019') {
                if (stopWords == null) {
                    stopWords = StopWordFactory.getStopWordList(flags, language);
                }

                // Example "l'homme": the quote is at index 1, so "l" is looked up, and a hit gives
                // start 0 and length 2. getText returns the whole input, not only the elided part.
                String txt = text.substring(0, i);
                if (stopWords.has(txt)) {
                    return new ElisionRange(0, i + 1, text);
                }
            }
        }

        return null;
    }
}
