package com.amazon.ebook.util.text;

import java.io.Reader;

/**
 * Detects the language of a text sample; see LanguageRecognizer.
 */
public final class LanguageDetector {

    private final LanguageRecognizer recognizer = LanguageRecognizer.getInstance();

    /**
     * Starts as an empty array, so getResults never returns null before the first analyze.
     */
    private LanguageRecognizer.Result[] results = new LanguageRecognizer.Result[0];

    private LanguageDetector() {
    }

    /** @return a new detector */
    public static LanguageDetector getInstance() {
        return new LanguageDetector();
    }

    /** Reads the sample and ranks the languages it may be in. */
    public void analyze(Reader sample) {
        // setText must come before recognize, because recognize ranks the text just set.
        recognizer.setText(sample);
        results = recognizer.recognize();
    }

    /** @return the results of the last analyze, best first (see LanguageRecognizer.Result) */
    public Object[] getResults() {
        // Returns the array itself, not a copy. A later analyze assigns a new array to the field.
        return results;
    }
}
