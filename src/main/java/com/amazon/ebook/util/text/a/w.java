package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Portuguese text, which LanguageRecognizer loads by this name. */
public class w extends DetectorRecognizer {
    public w() {
        // A tag missing from PROFILES would always score 0.
        language = "pt";
    }
}
