package com.amazon.ebook.framework.gui.image;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;

/**
 * Image filter for rotating images by 90 degrees. The direction of the
 * rotation depends on the mode.
 */

public class RotateFilter extends ImageFilter {
    public static final int ROTATE_COUNTERCLOCKWISE = 0;
    
    public static final int ROTATE_CLOCKWISE = 1;
    
    /** Default RGB color model */
    private static ColorModel DEFAULT_MODEL = ColorModel.getRGBdefault();

    /** Default AWT toolkit */
    static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();

    /** Rotation mode constant */
    private int mode = 1;

    /** An Array of the loaded pixels..row major order */
    private int[] pixels;

    /** Image width */
    private int width;

    /** Image height */
    private int height;


    /**
     * Rotates the given image using the {@link #ROTATE_CLOCKWISE} mode.
     * 
     * @param img The image to rotate.
     * @return The rotated image.
     */
    public static Image rotateImage(Image img) {
        ImageProducer producer = new FilteredImageSource(img.getSource(),
                new RotateFilter());
        Image rotated = TOOLKIT.createImage(producer);
        
        return rotated;
    }



    /**
     * Rotates the given image.  Can rotate clockwise and counterclockwise.
     * 
     * @param img  The image to rotate.
     * @param mode Rotating mode - can be either RotateFilter.ROTATE_CLOCKWISE
     *             or RotateFilter.ROTATE_COUNTERCLOCKWISE.
     * @return The image rotated accordingly.
     */
    public static Image rotateImageBy(Image img, int mode) {
        ImageProducer producer = new FilteredImageSource(img.getSource(),
                                                         new RotateFilter(mode));
        Image rotated = TOOLKIT.createImage(producer);
        
        return rotated;
    }

    /**
     * Image filter using the {@link #ROTATE_CLOCKWISE} mode.
     */
    public RotateFilter() {
    }

    /**
     * Image filter for clockwise or counterclockwise rotation.
     * 
     * @param mode Can be ROTATE_CLOCKWISE or ROTATE_COUNTERCLOCKWISE.
     */
    public RotateFilter(int mode) {
        this.mode = mode;
    }

    /**
     * Sets width and height of the image.
     * 
     * @param i Image width.
     * @param j Image height.
     */
    public void setDimensions(int i, int j) {
        width = i;
        height = j;
        // The whole source is held in memory until imageComplete, since no rotated row can be sent
        // before every source row has arrived.
        pixels = new int[i * j];
        // Width and height are swapped because a 90 degree rotation turns a w x h source into an h
        // x w result.
        consumer.setDimensions(height, width);
    }

    /**
     * Sets the color model to the default RGB color model.
     * 
     * @param colormodel Color model (ignored).
     */
    public void setColorModel(ColorModel colormodel) {
        // Output is always sent as default RGB ints, so the consumer is told that model whatever
        // the source uses.
        consumer.setColorModel(DEFAULT_MODEL);
    }

    /**
     * Sets RGB hints.
     * 
     * @param hints Hints.
     */
    public void setHints(int hints) {
        // Keeps only the 0x10 bit from the source hints and always adds 0xe, since output is sent
        // in whole rows, top-down, with each pixel delivered once.
        consumer.setHints(hints & 0x10 | 0xe);
    }

    /**
     * Stores the pixels for the image to pixels.
     * 
     * @param x     Pixel X.
     * @param y     Pixel Y.
     * @param w     Width.
     * @param h     Height.
     * @param c     Color Model.
     * @param pixel Pixels to set.
     * @param off   Offset for iteration.
     * @param scan  Scan range for iteration.
     */
    public void setPixels(int x, int y, int w, int h,
                          ColorModel c, byte[] pixel, int off, int scan) {
        int offsetAll = off;
        int offsetRgb = x + y * width;
        for (int j = 0; j < h; j++) {
            for (int k = 0; k < w; k++)
                pixels[offsetRgb++] = c.getRGB(pixel[offsetAll++] & 0xff);

            // Skips the padding between source rows; scan can exceed w. For example scan 10, w 6
            // skips 4 entries.
            offsetAll += scan - w;
            // Moves to the same x on the next stored row; the buffer stride is the full image
            // width.
            offsetRgb += width - w;
        }
    }

    /**
     * Stores the pixels for the image to pixels.
     * 
     * @param x     Pixel X.
     * @param y     Pixel Y.
     * @param w     Width.
     * @param h     Height.
     * @param c     Color Model.
     * @param rgb   Pixels to set.
     * @param off   Offset for iteration.
     * @param scan  Scan range for iteration.
     */
    public void setPixels(int x, int y, int w, int h, ColorModel c, int[] rgb,
                          int off, int scan) {
        int offsetAll = off;
        int offsetRgb = x + y * width;
        // Identity compare: only pixels already in the default model are copied raw; any other
        // model is converted per pixel through getRGB.
        if (c == DEFAULT_MODEL) {
            for (int j = 0; j < h; j++) {
                System.arraycopy(rgb, offsetAll, pixels, offsetRgb, w);
                
                offsetAll += scan;
                offsetRgb += width;
            }

        } else {
            for (int k = 0; k < h; k++) {
                for (int l = 0; l < w; l++)
                    pixels[offsetRgb++] = c.getRGB(rgb[offsetAll++]);

                offsetAll += scan - w;
                offsetRgb += width - w;
            }
        }
    }

    /**
     * Sends the rotated pixels to the consumer unless loading failed or was
     * aborted.
     * 
     * @param status Information status.
     */
    public void imageComplete(int status) {
        // Status 1 is an error and 4 is an abort per ImageConsumer, so the buffered pixels are
        // dropped and the status is passed on.
        if (status == 1 || status == 4) {
            consumer.imageComplete(status);
            return;
        }

        int[] row = new int[height];

        // Clockwise: source column col becomes output row col, read bottom to top. For
        // example with height 3, source (0,col) lands at index 2.
        if (mode != 0) {
            for (int col = 0; col < width; col++) {
                for (int rev = 0; rev < height; rev++)
                    row[height - rev - 1] = pixels[rev * width + col];

                consumer.setPixels(0, col, height, 1, DEFAULT_MODEL, row, 0,
                                   height);
            }

        } else {
            // Counterclockwise: the last source column becomes output row 0, read top to bottom.
            for (int col = width - 1; col >= 0; col--) {
                for (int rev = 0; rev < height; rev++)
                    row[rev] = pixels[rev * width + col];

                consumer.setPixels(0, width - col - 1, height, 1, DEFAULT_MODEL,
                                   row, 0, height);
            }

        }

        consumer.imageComplete(status);
    }

}
