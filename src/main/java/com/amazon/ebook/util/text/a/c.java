package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Traditional Chinese text, which LanguageRecognizer loads by this name. */
public class c extends DetectorRecognizer {
    public c() {
        // Maps through PROFILES to the detector's zh-TW profile.
        language = "zh-Hant";
    }
}
