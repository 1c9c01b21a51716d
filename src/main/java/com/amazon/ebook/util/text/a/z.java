package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Danish text, which LanguageRecognizer loads by this name. */
public class z extends DetectorRecognizer {
    public z() {
        // Must match a tag in DetectorRecognizer.PROFILES to get a confidence.
        language = "da";
    }
}
