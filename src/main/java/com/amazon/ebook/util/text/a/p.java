package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Swedish text, which LanguageRecognizer loads by this name. */
public class p extends DetectorRecognizer {
    public p() {
        // Must match a tag in DetectorRecognizer.PROFILES to get a confidence.
        language = "sv";
    }
}
