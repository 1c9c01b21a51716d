package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Korean text, which LanguageRecognizer loads by this name. */
public class r extends DetectorRecognizer {
    public r() {
        language = "ko";
    }
}
