package com.amazon.ebook.util.text.analyzer;

import com.ibm.icu.text.Normalizer2;

/** Normalizes text for dictionary look-ups. */
public final class TextAnalyzer {

    private TextAnalyzer() {
    }

    /** @return the text NFKC case-folded, so lookups ignore case and compatibility forms */
    public static String normalize(String text, String languageTag) {
        // Null stays null. For example, full-width 'Ａ' and 'a' both give 'a'.
        return text == null ? null : Normalizer2.getNFKCCasefoldInstance().normalize(text);
    }
}
