package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Spanish text, which LanguageRecognizer loads by this name. */
public class b extends DetectorRecognizer {
    public b() {
        // Must match a tag in DetectorRecognizer.PROFILES, or the confidence stays 0.
        language = "es";
    }
}
