package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Actions that clients can request for elements on the page (words-highlighting, lines-selections, etc.).
 */
public final class ElementAction {
    /** Tap on an object. */
    public static final int ACTION_0 = 0;
    /** Tap-hold on an object. */
    public static final int ACTION_1 = 1;
    /** Selection of an object. */
    public static final int ACTION_2 = 2;
    /**
     * New actions should be added starting from this number.
     */
    public static final int ACTION_4 = 4;

    /**
     * This class only holds constants; the constructor throws, so even reflective instantiation
     * fails.
     */
    private ElementAction() {
        throw new AssertionError();
    }
}
