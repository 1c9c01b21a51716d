package com.amazon.ebook.framework.kos.util;

/**
 * The text put between the items of a joined list (TextFormat; DEFAULT is a comma and a space).
 */
public class Separator extends TextFormat {

    /**
     * A null separator is appended by join as the text "null".
     */
    public Separator(String separator) {
        super(separator);
    }
}
