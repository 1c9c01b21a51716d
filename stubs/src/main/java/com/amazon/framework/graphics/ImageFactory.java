// Stand-in for the search indexer's graphics API: makes images and pixel buffers.
package com.amazon.framework.graphics;

/**
 * Makes images from encoded data, and pixel buffers.
 */
public interface ImageFactory {

    Image createImage(byte[] data, ImageInfo info, int size) throws OutOfMemoryError;

    Image createThumbnail(byte[] data, ImageInfo info, int size) throws OutOfMemoryError;

    ImageBuffer createBuffer(int width, int height);
}
