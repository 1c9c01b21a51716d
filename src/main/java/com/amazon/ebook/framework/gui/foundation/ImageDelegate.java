package com.amazon.ebook.framework.gui.foundation;

import java.awt.Graphics;
import java.awt.Image;

/**
 * Draws one image at the top left of the picture window.
 */
public class ImageDelegate implements PictureDelegate {

    private final Image image;

    public ImageDelegate(Image image) {
        this.image = image;
    }

    public void drawPicture(Graphics g) {
        if (image != null) {
            // A null image draws nothing. Otherwise it is drawn at its own size, with its top left
            // at 0,0.
            g.drawImage(image, 0, 0, null);
        }
    }
}
