package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of English text, which LanguageRecognizer loads by this name. */
public class n extends DetectorRecognizer {
    public n() {
        // A tag missing from PROFILES would always score 0.
        language = "en";
    }
}
