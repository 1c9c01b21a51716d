package com.amazon.ebook.util.text;

/**
 * A text with surrounding white space removed (null reads as empty); see LocalizedText.
 */
public class NormalizedText extends LocalizedText {

    public NormalizedText(String text) {
        // Trimmed before the superclass sees it, so the superclass only ever gets the trimmed
        // text.
        super(text == null ? "" : text.trim());
    }

    public int length() {
        return getText().length();
    }
}
