package com.amazon.ebook.util.text;

/**
 * A text with the language tag it is in, written "text@language"; see LocalizedString.
 */
public class LocalizedText extends LocalizedString {

    public LocalizedText(String text) {
        super(text);
    }

    public LocalizedText(String text, String languageTag) {
        super(text, languageTag);
    }

    /** @return the text read from its "text@language" form, or null */
    public static LocalizedText parse(String rawValue) {
        // Parses as a LocalizedString, then copies the text and language so the result has this
        // type. Null stays null.
        LocalizedString s = LocalizedString.parse(rawValue);
        return s == null ? null : new LocalizedText(s.getText(), s.getLanguage());
    }
}
