package com.amazon.ebook.util.text.a;

import com.amazon.ebook.util.text.recognizer.DetectorRecognizer;

/** The recognizer of Hebrew text, which LanguageRecognizer loads by this name. */
public class g extends DetectorRecognizer {
    public g() {
        language = "he";
    }
}
