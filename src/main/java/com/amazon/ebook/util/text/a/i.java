package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Japanese text, which LanguageRecognizer loads by this name. */
public class i extends DetectorRecognizer {
    public i() {
        // Must match a tag in DetectorRecognizer.PROFILES to get a confidence.
        language = "ja";
    }
}
