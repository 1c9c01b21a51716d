package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Italian text, which LanguageRecognizer loads by this name. */
public class m extends DetectorRecognizer {
    public m() {
        language = "it";
    }
}
