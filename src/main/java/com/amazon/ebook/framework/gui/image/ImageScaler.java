package com.amazon.ebook.framework.gui.image;

import java.awt.Image;

/**
 * Scales an image to fit a box, resampling it (FitResampleFilter.fitImage).
 */
public final class ImageScaler
{
    private ImageScaler()
    {
    }

    /**
     * @param filter whether to double the image size before fitting
     */
    public static Image scale(Image image, int width, int height, boolean filter)
    {
        // All the work is left to FitResampleFilter.fitImage; the arguments are passed on
        // unchanged.
        return FitResampleFilter.fitImage(image, width, height, filter);
    }
}
