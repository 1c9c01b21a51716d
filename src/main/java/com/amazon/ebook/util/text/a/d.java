package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Turkish text, which LanguageRecognizer loads by this name. */
public class d extends DetectorRecognizer {
    public d() {
        language = "tr";
    }
}
