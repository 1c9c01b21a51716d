// Stand-in for the device's graphics toolkit (image painter): draws a loaded image.
package com.amazon.ebook.util.kgt;

import java.awt.Graphics;
import java.awt.Image;

public final class ImagePainter {

    private ImagePainter() {
    }

    public static boolean draw(Image img, Graphics g, int x, int y) {
        return DisplayInfo.drawImage(img, g, x, y);
    }
}
