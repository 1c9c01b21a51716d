package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;

/**
 * Draws the picture a PictureWindow shows.
 */
public interface PictureDelegate {
    /**
     * Draws with the graphics the PictureWindow passes in.
     */
    void drawPicture(Graphics g);
}
