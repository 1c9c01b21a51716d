package com.amazon.ebook.booklet.reader.sdk.ui.html;

/**
 * Thrown by the HTML parser when the text holds a tag no factory is registered for.
 */
public class UnsupportedTagException extends Exception {
    /**
     * This is a checked exception, so callers of the parser must catch or declare it.
     */
    public UnsupportedTagException(String message) {
        super(message);
    }
}
