// Stand-in for the device platform's drawing surface formats.
package com.sun.me.gci.surface;

/**
 * Pixel formats of drawing surfaces.
 */
public class GCIDrawingSurface {

    public static final int FORMAT_GRAY8 = 0;
    public static final int FORMAT_RGB565 = 1;
    public static final int FORMAT_ARGB8888 = 2;

    private GCIDrawingSurface() {
    }

    /**
     * @return the bits of one pixel in the format
     */
    public static int getBitsPerPixel(int format) {
        switch (format) {
            case FORMAT_RGB565:
                return 16;
            case FORMAT_ARGB8888:
                return 32;
            default:
                return 8;
        }
    }
}
