package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Polish text, which LanguageRecognizer loads by this name. */
public class e extends DetectorRecognizer {
    public e() {
        // A tag missing from PROFILES would always score 0.
        language = "pl";
    }
}
