package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Dutch text, which LanguageRecognizer loads by this name. */
public class t extends DetectorRecognizer {
    public t() {
        // A tag missing from PROFILES would always score 0.
        language = "nl";
    }
}
