package com.amazon.ebook.util.unicode;

import java.awt.Graphics;

/**
 * Draws and measures text on a graphics context; see UnicodeGraphics.
 */
public class UnicodeFontMetrics extends UnicodeGraphics {

    protected UnicodeFontMetrics(Graphics g) {
        super(g);
    }

    /**
     * A new wrapper each call, starting with the graphics' font.
     */
    public static UnicodeFontMetrics getInstance(Graphics g) {
        return new UnicodeFontMetrics(g);
    }
}
