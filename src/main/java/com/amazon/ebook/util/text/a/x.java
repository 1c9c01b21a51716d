package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Norwegian text, which LanguageRecognizer loads by this name. */
public class x extends DetectorRecognizer {
    public x() {
        // Must match a tag in DetectorRecognizer.PROFILES, or the confidence stays 0.
        language = "no";
    }
}
