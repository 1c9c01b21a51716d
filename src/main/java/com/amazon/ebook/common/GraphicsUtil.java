package com.amazon.ebook.common;

import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Drawing helpers shared by the booklets.
 */
public final class GraphicsUtil {

    private GraphicsUtil() {
    }

    /** Clears the region to the background color, within the graphics' clip. */
    public static void clearRegion(Graphics g, Rectangle r) {
        // Clears with the graphics' background color rather than its current color. The rectangle
        // must not be null.
        g.clearRect(r.x, r.y, r.width, r.height);
    }
}
