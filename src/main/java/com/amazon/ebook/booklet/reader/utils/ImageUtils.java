package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Static helpers for loading, scaling and fitting images; every loader returns null instead of
 * throwing on a missing source.
 */
public class ImageUtils {
    private static final Log LOG = Log.getLogger("ImageUtils");

    /** @see ImageUtils#loadImage(URL, Dimension) */
    public static final ImageIcon loadImageIcon(final URL url) {
        // A null size keeps the image at its original dimensions.
        final Image image = loadImage(url, null);
        if (image == null) {
            return null;
        }
        return new ImageIcon(image);
    }

    /* public static final Icon createScaledIcon(Image image, final Dimension bounds)
     *
     * Inputs:
     * - image: Image to wrap
     * - bounds: Icon's bounds
     *
     * Outputs:
     * - FastScaleImageIcon for the image, or null if there is no image.
     */
    public static final Icon createScaledIcon(final Image image, final Dimension bounds) {
        if (image == null) {
            return null;
        }
        return new FastScaleImageIcon(image, bounds);
    }

    /* public static ImageIcon loadScaledIcon(URL url, Dimension bounds)
     *
     * Inputs:
     * - url: URL for icon
     * - bounds: Icon's bounds
     *
     * Outputs:
     * - Icon scaled to the bounds, or null if the image could not be read.
     */
    public static ImageIcon loadScaledIcon(URL url, Dimension bounds) {
        try {
            // Any read failure, including a null result from ImageIO.read, lands in the catch
            // block and yields null.
            return new ImageIcon(ImageIO.read(url).getScaledInstance(bounds.width, bounds.height,
                    Image.SCALE_SMOOTH));
        } catch (Exception e) {
            LOG.error("Cannot get image for URL " + url);
        }
        return null;
    }

    /* public static final Image loadImage(URL url, Dimension size)
     *
     * Inputs:
     * - url: URL for the Image
     * - size: Image's size, or null to keep the original size.
     *
     * Outputs:
     * - Image, scaled if a size was given, or null if there is no URL.
     *
     * Starts preparing the image for rendering before returning it.
     */
    public static final Image loadImage(final URL url, final Dimension size) {
        if (url == null) {
            LOG.error("No URL to get image from");
            return null;
        }

        Image image = null;

        // Toolkit images load asynchronously, so width and height may still be -1 when read below.
        image = Toolkit.getDefaultToolkit().createImage(url);

        if (image == null) {
            LOG.error("No image at the specified URL " + image);
        }

        if (size != null) {
            // This line is reached even when the image is null, since the check above only logs.
            image = image.getScaledInstance(size.width, size.height, Image.SCALE_SMOOTH);
        }

        // Preparing starts decoding now so the first paint does not wait on the whole load; with
        // -1 sizes the image is prepared at its own size.
        Toolkit.getDefaultToolkit().prepareImage(image, image.getWidth(null), image.getHeight(null),
                null);

        return image;
    }

    /* public static float getScaleRatio(final Dimension imageSize, final Dimension canvasSize)
     *
     * Inputs:
     * - imageSize: Original image's size
     * - canvasSize: Destination surface size
     *
     * Outputs:
     * - float ratio: fitted width over original width, or 1 if the fitted width is 0.
     *
     * Tells you how much to scale the image to fit the destination surface.
     */
    public static float getScaleRatio(final Dimension imageSize, final Dimension canvasSize) {
        final Dimension newSize = fitDimension(imageSize, canvasSize);

        // A zero fitted width (for example a canvas 0 pixels wide) returns 1, meaning no scaling.
        if (newSize.width == 0) {
            return 1;
        }

        // Example: a 1000x500 image on an 800x800 canvas fits to 800x400, so the ratio is 0.8.
        return (float) newSize.width / (float) imageSize.width;
    }

    /* public static Dimension fitDimension(final Dimension imageSize, final Dimension canvasSize)
     *
     * Inputs:
     * - imageSize: Original image's size
     * - canvasSize: Destination surface size
     *
     * Outputs:
     * - Dimension: new size
     *
     * Fits the image size into the destination surface, keeping the aspect ratio.
     */
    public static Dimension fitDimension(final Dimension imageSize, final Dimension canvasSize) {
        // Fit to width if the image is relatively wider than the canvas, else fit to height
        final float ratio = (float) imageSize.width / (float) imageSize.height;

        // A zero canvas height makes this ratio infinite or NaN, and a zero image height does the
        // same for the ratio above.
        final float canvasRatio = (float) canvasSize.width / (float) canvasSize.height;

        if (ratio > canvasRatio) {
            // Example: a 1000x500 image (ratio 2) on an 800x800 canvas gives 800x400; the height
            // is truncated, not rounded.
            return new Dimension(canvasSize.width, (int) (canvasSize.width / ratio));
        } else {
            // Example: a 500x1000 image (ratio 0.5) on an 800x800 canvas gives 400x800.
            return new Dimension((int) (canvasSize.height * ratio), canvasSize.height);
        }
    }

    public static ImageIcon createImageIcon(URL url) { return loadImageIcon(url); }
    public static ImageIcon createImage(URL url) { return loadImageIcon(url); }
    public static ImageIcon loadImage(URL url) { return loadImageIcon(url); }
    public static Icon a(Image image, Dimension bounds) { return createScaledIcon(image, bounds); }
    public static Icon createScaledImage(Image image, Dimension bounds) { return createScaledIcon(image, bounds); }
    public static Dimension getScaledDimension(Dimension imageSize, Dimension canvasSize) { return fitDimension(imageSize, canvasSize); }
}
