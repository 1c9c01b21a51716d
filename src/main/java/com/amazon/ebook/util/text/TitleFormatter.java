package com.amazon.ebook.util.text;

/**
 * Formats a title string.
 */
public abstract class TitleFormatter {

    /**
     * Implementations decide how null or empty titles are handled.
     */
    public abstract String format(String title);
}
