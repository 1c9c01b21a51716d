// Stand-in for the book renderer's image helpers: image type, size and pixels decoded with javax.imageio.
package com.amazon.system.drawing;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Reads the type, size and pixels of encoded images.
 */
public class ImageTools {

    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_BMP = 1;
    public static final int TYPE_GIF = 2;
    public static final int TYPE_JPEG = 3;
    public static final int TYPE_PNG = 3;

    private ImageTools() {
    }

    /**
     * @return TYPE_BMP, TYPE_GIF, TYPE_JPEG (or PNG) or TYPE_UNKNOWN; the size is read into <code>size</code>
     */
    public static int getImageType(byte[] data, Dimension size) {
        readDimensions(data, size);
        if (data == null || data.length < 4) {
            return TYPE_UNKNOWN;
        }
        if (data[0] == 'B' && data[1] == 'M') {
            return TYPE_BMP;
        }
        if (data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
            return TYPE_GIF;
        }
        if ((data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) {
            return TYPE_JPEG;
        }
        if ((data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
            return TYPE_PNG;
        }
        return TYPE_UNKNOWN;
    }

    /**
     * Read the width and height of the encoded image into <code>size</code> (0 if unreadable).
     */
    public static void readDimensions(byte[] data, Dimension size) {
        size.width = 0;
        size.height = 0;
        if (data == null) {
            return;
        }
        try {
            ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
            try {
                Iterator readers = ImageIO.getImageReaders(in);
                if (readers.hasNext()) {
                    ImageReader reader = (ImageReader) readers.next();
                    try {
                        reader.setInput(in);
                        size.width = reader.getWidth(0);
                        size.height = reader.getHeight(0);
                    } finally {
                        reader.dispose();
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // unreadable: size stays 0
        }
    }

    /**
     * @return the ARGB pixels of the image row by row, or null if it cannot be decoded;
     * its size is read into <code>size</code>
     */
    public static int[] decodeRgb(byte[] data, Dimension size) {
        if (data == null) {
            return null;
        }
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(data));
            if (img == null) {
                return null;
            }
            size.width = img.getWidth();
            size.height = img.getHeight();
            return img.getRGB(0, 0, size.width, size.height, null, 0, size.width);
        } catch (IOException e) {
            return null;
        }
    }
}
