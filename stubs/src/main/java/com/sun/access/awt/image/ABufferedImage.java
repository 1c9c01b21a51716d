// Stand-in for the device platform's access to buffered image construction.
package com.sun.access.awt.image;

import java.awt.image.BufferedImage;

/**
 * Makes buffered images.
 */
public abstract class ABufferedImage {

    /** The one accessor. */
    public static final ABufferedImage accessor = new ABufferedImage() {
        public BufferedImage newBufferedImage(int width, int height, int type, int alpha) {
            return new BufferedImage(width, height, type);
        }
    };

    /**
     * @param alpha the alpha of the pixels, -1 for the type's own
     */
    public abstract BufferedImage newBufferedImage(int width, int height, int type, int alpha);
}
