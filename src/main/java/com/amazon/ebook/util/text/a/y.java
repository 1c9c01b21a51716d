package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Russian text, which LanguageRecognizer loads by this name. */
public class y extends DetectorRecognizer {
    public y() {
        // A tag missing from PROFILES would always score 0.
        language = "ru";
    }
}
