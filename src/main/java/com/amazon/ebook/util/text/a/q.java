package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of French text, which LanguageRecognizer loads by this name. */
public class q extends DetectorRecognizer {
    public q() {
        // A tag missing from PROFILES would always score 0.
        language = "fr";
    }
}
