package com.amazon.ebook.util.unicode;

import java.awt.Graphics;

/**
 * Draws and measures text on a graphics context; see UnicodeGraphics.
 */
public class UnicodeFont extends UnicodeGraphics {

    protected UnicodeFont(Graphics g) {
        super(g);
    }

    /**
     * A new wrapper each call, starting with the graphics' font.
     */
    public static UnicodeFont create(Graphics g) {
        return new UnicodeFont(g);
    }
}
