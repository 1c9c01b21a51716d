package com.amazon.ebook.util.unicode;

import java.awt.Graphics;

/**
 * Text measuring bound to a graphics context that widgets keep and rebind; see UnicodeGraphics.
 */
public class TextMetrics extends UnicodeGraphics {

    protected TextMetrics(Graphics g) {
        super(g);
    }

    /**
     * Each call makes a new instance whose font starts as the graphics' font.
     */
    public static TextMetrics forGraphics(Graphics g) {
        return new TextMetrics(g);
    }
}
