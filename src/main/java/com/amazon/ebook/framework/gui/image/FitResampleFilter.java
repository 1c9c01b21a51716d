package com.amazon.ebook.framework.gui.image;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;

/**
 * An image filter that fits and/or resamples the image.
 */
public class FitResampleFilter extends ResampleFilter {
    /** Width of the box to fit into */
    private int boxWidth;

    /** Height of the box to fit into */
    private int boxHeight;

    /** Whether to double the image size before fitting */
    private boolean keepAspect;


    /**
     * Instantiates an instance of FitResampleFilter. This filter will fit the
     * image to the designated box size once the source size is known.
     *
     * @param boxWidth Width of the box
     * @param boxHeight Height of the box
     * @param keepAspect Whether to double the image size before fitting
     * @param fillColor Fill color
     */
    FitResampleFilter(int boxWidth, int boxHeight, boolean keepAspect,
                      int fillColor) {
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.keepAspect = keepAspect;
        this.fillColor = fillColor;
        // Sizes stay unknown until setDimensions supplies the source size.
        dimensionsSet = false;

    }

    /**
     * Instantiates an instance of FitResampleFilter.
     *
     * @param originalSize The original dimension of the image
     * @param scaledSize The desired dimension of the image
     * @param fillColor Fill color
     */
    FitResampleFilter(Dimension originalSize, Dimension scaledSize,
                      int fillColor) {

        this.fillColor = fillColor;
        configure(originalSize, scaledSize);
        dimensionsSet = true;
    }

    /**
     * Instantiates an instance of FitResampleFilter. This filter will fit the
     * image to the designated box size once the source size is known.
     *
     * @param boxWidth Width of the box
     * @param boxHeight Height of the box
     * @param filter Whether to double the image size before fitting
     */
    FitResampleFilter(int boxWidth, int boxHeight,
                      boolean filter) {
        this(boxWidth, boxHeight, filter, WHITE);
    }

    /**
     * Instantiates an instance of FitResampleFilter.This filter requires from the user the image's original dimension
     * and the new, desired, dimension.
     *
     * @param originalSize The original dimension of the image
     * @param scaledSize The desired dimension of the image
     */
    FitResampleFilter(Dimension originalSize, Dimension scaledSize) {
        this(originalSize, scaledSize, WHITE);
    }

    /**
     * Fits and resamples the image. An instance of FitResampleFilter is
     * passed to filteredImageSource.
     *
     * @param image Image
     * @param boxWidth Width of the box
     * @param boxHeight Height of the box
     * @param filter Whether to double the image size before fitting
     * @return The fit and resampled image
     */
    public static Image fitImage(Image image, int boxWidth, int boxHeight,
                                 boolean filter) {
        ImageProducer producer = new FilteredImageSource
            (image.getSource(),
             new FitResampleFilter(boxWidth, boxHeight, filter));
        Image resized = TOOLKIT.createImage(producer);
        return resized;
    }



    /**
     * Resize an image to a specific size and resample the image. Create an
     * instance of FitResampleFilter and pass it to the filteredImageSource.
     *
     * @param image The image to resize.
     * @param originalSize The original dimension of the image
     * @param scaledSize The desired dimension of the image
     * @return The resized image that is a copy of the original.
     */
    public static Image resizeImage(Image image, Dimension originalSize,
                                    Dimension scaledSize) {

        // With forceResample set, equal sizes still go through the filter rather than returning
        // the same image.
        if (!forceResample && originalSize.equals(scaledSize)) {
            return image;
        }
        ImageProducer producer = new FilteredImageSource
            (image.getSource(),
             new FitResampleFilter(originalSize, scaledSize));
        Image resized = TOOLKIT.createImage(producer);
        return resized;
    }




    /**
     * Resize an image to a specific size and resample the image. Create an
     * instance of FitResampleFilter and pass it to the filteredImageSource.
     *
     * @param image The image to resized.
     * @param oldWidth the original image width
     * @param oldHeight the original image height
     * @param newWidth the intended image width
     * @param newHeight the intended image height
     * @return The resized image that is a copy of the original.
     */
    public static Image resizeImageTo(Image image, int oldWidth, int oldHeight,
                                      int newWidth, int newHeight) {

        return resizeImage(image,
                           new Dimension(oldWidth, oldHeight),
                           new Dimension(newWidth, newHeight));
    }


    /**
     * Gets the new size of an image if it is to be scaled to box's dimension.
     *
     * @param origSize The original dimension of the image
     * @param boxSize The fit dimensions of the image
     * @param keepAspect Whether to double the image size before fitting
     * @return The new size of the image scaled to the box dimensions.
     */
    public static Dimension fitDimension(Dimension origSize, Dimension boxSize,
                                         boolean keepAspect) {
        return fitDimensions(origSize.width, origSize.height,
                             boxSize.width, boxSize.height, keepAspect);

    }

    /**
     * Gets the new size of an image if it is to be scaled to box dimensions.
     *
     * @param origWidth Original image width.
     * @param origHeight Original image height.
     * @param boxWidth Width of box to fit image into.
     * @param boxHeight Height of box to fit image into.
     * @param keepAspect Whether to double the image size before fitting.
     * @return The new size of the image scaled to the box dimensions.
     */
    public static Dimension fitDimensions(int origWidth, int origHeight,
                                          int boxWidth, int boxHeight,
                                          boolean keepAspect) {
        int newWidth = origWidth;
        int newHeight = origHeight;
        if (keepAspect) {
            // Doubling happens before the bounds check, so a small image can come out twice its
            // size, or be clamped to the box.
            newWidth *= 2;
            newHeight *= 2;
        }

        // Images already within the box are left at their (possibly doubled) size; they are never
        // scaled up to fill it.
        if (newWidth > boxWidth || newHeight > boxHeight) {
            // Cross-multiplication compares aspect ratios without division; when the image is
            // relatively wider, width is the limiting side.
            if (newWidth * boxHeight > newHeight * boxWidth) {
                // Integer division truncates, so the result never exceeds the box. For example
                // 400x300 into 200x200 gives 200x150.
                newHeight = (newHeight * boxWidth) / newWidth;
                newWidth = boxWidth;

            } else {
                newWidth = (newWidth * boxHeight) / newHeight;
                newHeight = boxHeight;
            }
        }

        return new Dimension(newWidth, newHeight);
    }


    /**
     * Sets the dimensions of the image, computing the fitted size on first
     * use, and passes the destination size on.
     * @param width Width of the source image.
     * @param height Height of the source image.
     */
    public void setDimensions(int width, int height) {
        // The box-based constructor can only compute the target once the source size arrives here;
        // the constructor taking explicit sizes has already configured.
        if (!dimensionsSet) {
            Dimension oldSize = new Dimension(width, height);
            Dimension newSize = fitDimensions(width, height,
                                              boxWidth, boxHeight,
                                              keepAspect);
            configure(oldSize, newSize);
            dimensionsSet = true;
        }
        // Downstream sees the destination size, not the source size.
        super.setDimensions(dstWidth, dstHeight);
    }

}
