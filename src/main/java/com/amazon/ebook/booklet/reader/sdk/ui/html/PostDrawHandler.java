package com.amazon.ebook.booklet.reader.sdk.ui.html;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Called by the text view once a tag's text has been drawn into the render rectangle.
 */
public interface PostDrawHandler {
    /**
     * Runs after the text is drawn, so whatever it draws lies on top of that text.
     */
    void postDraw(Graphics2D g, Rectangle renderRect);
}
