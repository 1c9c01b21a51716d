package com.amazon.ebook.util.text.recognizer;

import com.amazon.ebook.util.text.LanguageRecognizer;

import java.util.Arrays;

/**
 * Recognizes a language by the share of the text's letter trigrams found in the language's table.
 * Letters are lower-cased, every run of other characters counts as one space, and a trigram is
 * packed 16 bits a character, first character highest; subclasses set language and the sorted
 * table ngrams2.
 */
public abstract class NGramRecognizer implements LanguageRecognizer.Recognizer {

    /**
     * Keeps the low 48 bits, three 16-bit characters, so each shift drops the oldest character.
     */
    private static final long TRIGRAM_MASK = 0xFFFFFFFFFFFFL;

    protected String language;

    protected long[] ngrams2;

    public String getLanguage() {
        return language;
    }

    public synchronized LanguageRecognizer.Result recognize(LanguageRecognizer lr) {
        // Starting from a space with seen at 1 makes the text's first two letters form a trigram
        // with that space, as at any word start.
        long ngram = ' ';
        int seen = 1;
        int count = 0;
        int hits = 0;
        // Starts true so leading non-letters are skipped instead of adding a second space.
        boolean space = true;
        int c;
        while ((c = lr.read()) > 0) {
            char ch = Character.isLetter((char) c) ? Character.toLowerCase((char) c) : ' ';
            if (ch == ' ' && space) {
                continue;
            }
            space = ch == ' ';
            ngram = ((ngram << 16) | ch) & TRIGRAM_MASK;
            if (++seen >= 3) {
                count++;
                // ngrams2 must be sorted ascending, or binarySearch misses entries.
                if (Arrays.binarySearch(ngrams2, ngram) >= 0) {
                    hits++;
                }
            }
        }
        return new LanguageRecognizer.Result(language, confidence(hits, count));
    }

    /**
     * Text of the language finds a tenth to a fourth of its trigrams in the table, other text less:
     * a tenth is even odds (50), a fifth or more near certain; less scales down to 0.
     */
    private static int confidence(int hits, int count) {
        if (count == 0) {
            return 0;
        }
        double share = (double) hits / count;
        // For example, 30 hits of 200 trigrams is 0.15, giving 75; a share of 0.2 gives 100, which
        // is capped at 98.
        return Math.min(98, (int) (share * 500.0));
    }
}
