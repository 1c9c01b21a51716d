package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Simplified Chinese text, which LanguageRecognizer loads by this name. */
public class o extends DetectorRecognizer {
    public o() {
        // Maps through PROFILES to the detector's zh-CN profile.
        language = "zh-Hans";
    }
}
