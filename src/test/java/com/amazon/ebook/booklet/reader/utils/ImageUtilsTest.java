/*
 * Checks that ImageUtils scales an image by the smaller of the width and height ratios, so that
 * the whole image fits the canvas.
 */
package com.amazon.ebook.booklet.reader.utils;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;

import org.junit.Test;

/**
 * Images are fitted into their canvas keeping their aspect ratio.
 */
public class ImageUtilsTest {

    @Test
    public void wideImageFitsTheCanvasWidth() {
        // The width ratio 800/1000 = 0.8 is smaller than the height ratio 800/500 = 1.6, so 1000
        // by 500 becomes 800 by 400.
        assertEquals(new Dimension(800, 400), ImageUtils.fitDimension(new Dimension(1000, 500), new Dimension(800, 800)));
        assertEquals(0.8f, ImageUtils.getScaleRatio(new Dimension(1000, 500), new Dimension(800, 800)), 0.0001f);
    }

    @Test
    public void tallImageFitsTheCanvasHeight() {
        // Here the height ratio 800/1000 = 0.8 is the smaller one, so 500 by 1000 becomes 400 by
        // 800.
        assertEquals(new Dimension(400, 800), ImageUtils.fitDimension(new Dimension(500, 1000), new Dimension(800, 800)));
    }
}
