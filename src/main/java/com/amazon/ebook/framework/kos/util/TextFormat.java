package com.amazon.ebook.framework.kos.util;

/**
 * How a list of strings is joined into one text.
 */
public class TextFormat {

    /** Items separated by a comma and a space. */
    public static final TextFormat DEFAULT = new TextFormat(", ");

    /**
     * Final and set once, so no caller can change the shared DEFAULT.
     */
    private final String separator;

    public TextFormat(String separator) {
        this.separator = separator;
    }

    /** @return the text put between two items */
    public String getSeparator() {
        return separator;
    }
}
