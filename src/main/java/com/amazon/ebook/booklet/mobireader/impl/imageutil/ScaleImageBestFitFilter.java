package com.amazon.ebook.booklet.mobireader.impl.imageutil;

import java.awt.Dimension;

/**
 * Best fit of an image into a rectangle, trying it as it is and turned a quarter: the turn is
 * chosen when it allows a larger scale (ties keep the image as it is). The same rule as the
 * framework's ScaleBestFitFilter, without the pixel filtering: the caller draws the image scaled.
 * getScaledSize is in the rectangle's orientation, so after a turn its width runs along the
 * image's height.
 */
public class ScaleImageBestFitFilter {
    private final boolean rotate;
    private final Dimension scaledSize;

    /**
     * @param sourceWidth  width of the image
     * @param sourceHeight height of the image
     * @param targetWidth  width of the rectangle
     * @param targetHeight height of the rectangle
     */
    public ScaleImageBestFitFilter(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        // The smaller of the two ratios is the largest scale at which the whole image still fits.
        double unrotated = Math.min((double) targetWidth / sourceWidth, (double) targetHeight / sourceHeight);
        // The same ratios with the image's width and height swapped.
        double rotated = Math.min((double) targetWidth / sourceHeight, (double) targetHeight / sourceWidth);
        // Strictly greater, so equal scales keep the image as it is.
        rotate = rotated > unrotated;
        double scale = rotate ? rotated : unrotated;
        // Example: a 600x800 image in an 800x600 rectangle scales 0.75 as it is but 1.0 turned. It
        // is turned, giving 800x600.
        double width = rotate ? sourceHeight : sourceWidth;
        double height = rotate ? sourceWidth : sourceHeight;
        // Truncates toward zero, as the framework filter does.
        scaledSize = new Dimension((int) (scale * width), (int) (scale * height));
    }

    /** Whether the image fits better turned a quarter. */
    public boolean shouldRotate() {
        return rotate;
    }

    /** The scaled size, in the rectangle's orientation. */
    public Dimension getScaledSize() {
        // A copy, so callers cannot change the stored size.
        return new Dimension(scaledSize);
    }
}
