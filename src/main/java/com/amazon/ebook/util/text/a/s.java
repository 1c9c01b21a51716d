package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Hungarian text, which LanguageRecognizer loads by this name. */
public class s extends DetectorRecognizer {
    public s() {
        // Must match a tag in DetectorRecognizer.PROFILES, or the confidence stays 0.
        language = "hu";
    }
}
