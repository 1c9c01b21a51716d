package com.amazon.ebook.util.text;

/**
 * How text is rendered: for now, the language it is in.
 */
public class TextStyle {

    private final String language;

    public TextStyle(String language) {
        this.language = language;
    }

    /** @return the style of text in the default language */
    public static TextStyle getDefault() {
        // Builds a new style on each call, reading the default tag again each time.
        return new TextStyle(LanguageTag.getDefaultLanguageTag());
    }

    public String getLanguage() {
        return language;
    }
}
