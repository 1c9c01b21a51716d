package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of German text, which LanguageRecognizer loads by this name. */
public class j extends DetectorRecognizer {
    public j() {
        // Must match a tag in DetectorRecognizer.PROFILES, or the confidence stays 0.
        language = "de";
    }
}
