package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Romanian text, which LanguageRecognizer loads by this name. */
public class u extends DetectorRecognizer {
    public u() {
        // Must match a tag in DetectorRecognizer.PROFILES to get a confidence.
        language = "ro";
    }
}
