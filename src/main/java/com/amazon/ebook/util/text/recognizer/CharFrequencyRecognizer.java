package com.amazon.ebook.util.text.recognizer;

import com.amazon.ebook.util.text.LanguageRecognizer;

import java.util.Arrays;

/** Recognizes languages based on character counts.
 * 
 * Derived classes may provide sampleChars, a sorted list of characters
 * typical for the language. */

public class CharFrequencyRecognizer implements LanguageRecognizer.Recognizer {
    /** Below this proportion of flagged characters the score is reduced.
     */
    private static final double minRatio = 0.01;
    protected String language;
    protected int[] sampleChars;
    private int score = 0; // score for this language
    private int totalChars = 0;
    private int extraCount = 0;
    /** characters that are not wide
     */
    private int narrowCount = 0;
    /** characters above 0xFF
     */
    private int wideCount = 0;
    /** characters found in sampleChars
     */
    private int matchCount = 0;
    /** characters flagged by isJapaneseScript
     */
    private int flagCount = 0;

    /**
     * Clears the match, width and total counters at the start of each recognize call.
     */
    private void reset() {
        matchCount = wideCount = narrowCount = extraCount = totalChars = flagCount = 0;
    }

    /** Code point analyzer for language-specific code points */
    public boolean isSpaceless() {
        return false;
    }

    /** Code point analyzer for language-specific code points */
    public boolean isJapaneseScript(int c) {
        return false;
    }

    /** Code point analyzer for language-specific code points */
    public boolean isCjkCharacter(int c) {
        // By default any code point above 0xFF counts as wide.
        return c > 0xFF;
    };

    @Override
    public String getLanguage() {
        return language;
    };

    // counts the code point as narrow or wide, as a sample match and as flagged
    private void countChar(int c) {
        ++totalChars;
        if (!isCjkCharacter(c)) {
            ++narrowCount;
        } else {
            ++wideCount;
        }

        if ((sampleChars != null) && (Arrays.binarySearch(sampleChars, c) >= 0)) {
            ++matchCount;
        }

        // Characters are flagged only in subclasses that override isSpaceless to return true.
        if (isSpaceless() && isJapaneseScript(c)) {
            ++flagCount;
        }
    }

    /**
     * Synchronized because all counters are instance fields shared across calls.
     */
    @Override
    public synchronized LanguageRecognizer.Result recognize(LanguageRecognizer lr) {
        reset();
        int c;
        // The loop ends on the first non-positive value returned by read.
        while ((c = lr.read()) > 0) {
            countChar(c);
        }
        return new LanguageRecognizer.Result(language, getResult());
    }

    private int getResult() {

        int CjkProportion;

        if (totalChars > 0) {
            // Integer percentage of wide characters, truncated. For example, 3 wide out of 40
            // gives 7, which is returned directly as the score.
            CjkProportion = 100 * (totalChars - narrowCount) / totalChars;
        } else {
            CjkProportion = 0;
        }

        if (CjkProportion < 10) {
            // Mostly narrow characters: the proportion itself is the score.
            return CjkProportion;
        } else {
            // Flagged characters count as matches.
            matchCount += flagCount;

            if ((wideCount <= 10) && (extraCount == 0)) {
                // Too few wide characters: return 0 for very short text, else 10.
                if ((wideCount == 0) && (totalChars < 10)) {
                    score = 0;
                } else {
                    score = 10;
                }

            } else if (wideCount < 20 * extraCount) {
                score = 0;
            } else {
                double factor;

                if (sampleChars == null) {
                    // No sample chars for this language.
                    score = Math.min(30 + wideCount - 20 * extraCount, 100);
                } else {
                    // Logarithmic score from the number of matched sample chars,
                    // scaled by the number of wide characters.
                    factor = 90.0F / Math.log(wideCount / 4.0F);
                    score = (int) (factor * Math.log(matchCount + 1) + 10.0F);
                    score = Math.min(score, 100);

                    if (isSpaceless() && (wideCount > 0)) {
                        // Lower the score by up to 10% when few characters are flagged.
                        double proportion = (double)flagCount / wideCount;
                        if (proportion < minRatio) {
                            // The cut scales linearly, so a proportion of 0.005 (half of minRatio)
                            // multiplies the score by 0.95.
                            score = (int)(score * (1.0 - 0.10*(1.0 - proportion/minRatio)));
                        }
                    }
                }
            }
        }
        return score;
    }
}
