package com.amazon.ebook.framework.gui.image;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.ImageFilter;
import java.awt.image.IndexColorModel;
import java.util.Hashtable;

/**
 * An image filter that resamples the image.
 */
public class ResampleFilter extends ImageFilter {

    /*
     * Forces the image to be re-sampled, even when the image is being set
     * with the same dimensions.
     */
    static boolean forceResample = true;

    /** A gray color model. */
    private final static ColorModel GRAY_MODEL;
    static {
        // Create an 8-bit GrayScale ColorModel
        // The transfer elements for Red, Green and Blue must map to
        // a grayscale value.
        byte[] gsTransfer = new byte[256];
        for (int i = 0; i < gsTransfer.length; i++)
            gsTransfer[i] = (byte)i;
        GRAY_MODEL = new IndexColorModel(8,
                                         gsTransfer.length,
                                         gsTransfer,
                                         gsTransfer,
                                         gsTransfer);
    }

    public static final int WHITE = 0xFFFFFF;

    /** Default AWT toolkit. */
    public static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();

    /** Whether the source and destination sizes have been configured */
    public boolean dimensionsSet;

    /** Source image width */
    private int srcWidth;

    /** Source image height */
    private int srcHeight;

    /** Destination image width */
    int dstWidth;

    /** Destination image height */
    int dstHeight;

    /** 1 = same size, 2 = exact 2x upscale, 0 = general resampling */
    private int scaleMode;

    /** Value used as gray for transparent pixels */
    int fillColor;

    /** Whether to buffer rows */
    private boolean rowBuffered = false;

    /** Source rows still needed to complete the current accumulation */
    private int rowsLeft = 0;

    /** Next destination row to output */
    private int outputY = 0;

    /** Accumulates gray value for the pixels */
    private long[] accumulator = null;

    /** Rows received out of order, indexed by source row */
    private SrcRow[] pendingRows = null;

    /** Row that will be next up to be processed */
    private int nextRow = 0;

    /**
     * Stores the source and destination sizes and selects the scaling mode.
     * @param originalSize The original dimensions of the image
     * @param scaledSize The desired dimensions of the image
     */
    void configure(Dimension originalSize, Dimension scaledSize) {
        srcWidth = originalSize.width;
        srcHeight = originalSize.height;
        dstWidth = scaledSize.width;
        dstHeight = scaledSize.height;
        // Mode 1 passes pixels through, mode 2 duplicates each pixel into a 2x2 block, and any
        // other ratio uses the area-averaging path.
        if (srcWidth == dstWidth && srcHeight == dstHeight)
            scaleMode = 1;
        else if (2 * srcWidth == dstWidth && 2 * srcHeight == dstHeight)
            scaleMode = 2;
        else
            scaleMode = 0;
        // very large images are accepted without any action
        if (scaleMode == 0 && srcWidth * srcHeight >= 0x800000)
            ;
    }

    /**
     * Resample the rows to the destination size as grayscale values.
     * @param x X position on the image
     * @param y Y position on the image
     * @param rowWidth Width of the row in the image
     * @param height Image's height
     * @param srcRow The source row of image, will be fetched at index 'y'
     */
    private void resampleGeneral(int x, int y, int rowWidth, int height,
                                 SrcRow srcRow) {
        // partial rows are accepted without any action
        if (x == 0 && rowWidth != srcWidth)
            ;
        if (accumulator == null)
            accumulator = new long[dstWidth];
        int currentRow = y;
        while (currentRow < y + height) {
            // Box filter over a grid scaled by both sizes: each source row spans dstHeight units
            // and each destination row spans srcHeight units, so overlap lengths weight the sums.
            // Example: src 3, dst 2 gives each output row 3 units of source.
            for (int rowLeft = dstHeight; rowLeft > 0;) {
                if (rowsLeft == 0) {
                    for (int i = 0; i < dstWidth; i++)
                        accumulator[i] = 0;

                    // A new destination row starts; it needs srcHeight units of source before it
                    // is complete.
                    rowsLeft = srcHeight;
                }
                int rowsThisTime;
                if (rowLeft < rowsLeft)
                    rowsThisTime = rowLeft;
                else
                    rowsThisTime = rowsLeft;
                int srcCol = 0;
                int dstCol = 0;
                int pixelsLeft = 0;
                int piseleThisTime = srcWidth;
                int gray = 0;
                // Horizontal pass in the same style: each source pixel spans dstWidth units and
                // each destination pixel spans srcWidth, and overlap times rows gives the weight.
                while (srcCol < srcWidth) {
                    if (pixelsLeft == 0) {
                        pixelsLeft = dstWidth;
                        gray = srcRow.grayValue(srcCol);
                    }
                    int pixelThisTime;
                    if (pixelsLeft < piseleThisTime)
                        pixelThisTime = pixelsLeft;
                    else
                        pixelThisTime = piseleThisTime;
                    int grayWeight = pixelThisTime * rowsThisTime;
                    accumulator[dstCol] += (long) grayWeight * gray;
                    if ((pixelsLeft -= pixelThisTime) == 0)
                        srcCol++;
                    if ((piseleThisTime -= pixelThisTime) == 0) {
                        piseleThisTime = srcWidth;
                        dstCol++;
                    }
                }

                if ((rowsLeft -= rowsThisTime) == 0) {
                    // Total weight of one destination pixel is srcWidth times srcHeight units, so
                    // dividing yields the mean gray.
                    int norm = srcWidth * srcHeight;
                    byte dstRow[] = new byte[dstWidth];
                    for (int i = 0; i < dstWidth; i++) {
                        gray = (int) (accumulator[i] / norm);
                        // Clamped so rounding or odd model values cannot wrap when narrowed to a
                        // byte.
                        if (gray < 0)
                            gray = 0;
                        else if (gray > 255)
                            gray = 255;
                        dstRow[i] = (byte) gray;
                    }
                    // When upscaling, one source row can cover several destination rows; the same
                    // averaged row is emitted again while whole srcHeight spans remain.
                    do {
                        consumer.setPixels(0, outputY, dstWidth, 1, GRAY_MODEL,
                                           dstRow, 0, dstWidth);
                        outputY++;
                    } while ((rowLeft -= rowsThisTime) >= rowsThisTime &&
                             rowsThisTime == srcHeight);
                } else {
                    rowLeft -= rowsThisTime;
                }
            }
            srcRow.advance();
            currentRow++;
        }
    }

    /**
     * Resample during upscaling a Color Index.
     * @param x X position on the image
     * @param y Y position on the image
     * @param rowWidth Width of the row in the image
     * @param height Image's height
     * @param srcRow The source row of image, will be fetched at index 'y'
     */
    private void upscaleIndexed2x(int x, int y, int rowWidth, int height,
                                  SrcRow srcRow) {
        byte dstRow[] = new byte[2 * rowWidth];
        int currentRow = y;
        while (currentRow < y + height) {
            for (int i = 0; i < rowWidth; i++) {
                int v = srcRow.grayValue(i);
                // Each gray value fills two adjacent output pixels; the row is then sent twice
                // below for the 2x2 block.
                dstRow[2 * i + 1] = dstRow[2 * i] = (byte)v;
            }

            consumer.setPixels(2 * x, 2 * currentRow, 2 * rowWidth, 1,
                               GRAY_MODEL, dstRow, 0, 2 * rowWidth);
            consumer.setPixels(2 * x, 2 * currentRow + 1, 2 * rowWidth, 1,
                               GRAY_MODEL, dstRow, 0, 2 * rowWidth);
            srcRow.advance();
            currentRow++;
        }
    }

    /**
     * Resample when upscaling RGB values.
     * @param x X position on the image
     * @param y Y position on the image
     * @param rowWidth Width of the row in the image
     * @param height Image's height
     * @param srcRow The source row of image, will be fetched at index 'y'
     */
    private void upscaleRgb2x(int x, int y, int rowWidth, int height,
                              SrcRow srcRow) {
        int dstRow[] = new int[2 * rowWidth];
        ColorModel colorModel = srcRow.getModel();
        int currentRow = y;
        while (currentRow < y + height) {
            for (int i = 0; i < rowWidth; i++) {
                // Raw pixel values are copied, so the output keeps the source color model and no
                // gray conversion is done.
                int v = srcRow.intPixel(i);
                dstRow[2 * i + 1] = dstRow[2 * i] = v;
            }

            consumer.setPixels(2 * x, 2 * currentRow, 2 * rowWidth, 1,
                               colorModel, dstRow, 0, 2 * rowWidth);
            consumer.setPixels(2 * x, 2 * currentRow + 1, 2 * rowWidth, 1,
                               colorModel, dstRow, 0, 2 * rowWidth);
            srcRow.advance();
            currentRow++;
        }
    }

    /**
     * Pass through pixels.
     * @param x X position on the image
     * @param y Y position on the image
     * @param width Width of the row in the image
     * @param height Image's height
     * @param srcRow The source row of image, will be fetched at index 'y'
     */
    private void passThrough(int x, int y, int width, int height,
                             SrcRow srcRow) {
        ColorModel model = srcRow.getModel();
        if (SrcRow.getInts(srcRow) != null)
            consumer.setPixels(x, y, width, height, model,
                               SrcRow.getInts(srcRow), SrcRow.getOffset(srcRow),
                               SrcRow.getStride(srcRow));
        else
            consumer.setPixels(x, y, width, height, model,
                               SrcRow.getBytes(srcRow), SrcRow.getOffset(srcRow),
                               SrcRow.getStride(srcRow));
    }

    /**
     * Process pixels and invokes functions for different types of resample
     * operations.
     * @param x X position on the image
     * @param y Y position on the image
     * @param width Width of the row in the image
     * @param height Image's height
     * @param srcRow The source row of image, will be fetched at index 'y'
     */
    private void processIndexedRows(int x, int y, int width, int height,
                                    SrcRow srcRow) {
        if (scaleMode == 1)
            passThrough(x, y, width, height, srcRow);
        else if (scaleMode == 2)
            upscaleIndexed2x(x, y, width, height, srcRow);
        else
            resampleGeneral(x, y, width, height, srcRow);
    }

    /**
     * RBG Pixel processor. Invokes pixel resampling functions.
     * @param x X position on the image
     * @param y Y position on the image
     * @param width Width of the row in the image
     * @param height Image's height
     * @param srcRow The source row of image, will be fetched at index 'y'
     */
    private void processRgbRows(int x, int y, int width, int height,
                                SrcRow srcRow) {
        if (scaleMode == 1)
            passThrough(x, y, width, height, srcRow);
        else if (scaleMode == 2)
            upscaleRgb2x(x, y, width, height, srcRow);
        else
            resampleGeneral(x, y, width, height, srcRow);
    }

    /**
     * Stores rows that arrive out of order and processes rows that are next
     * in order, followed by any stored rows that can now follow.
     * @param x X position on the image
     * @param y Y position on the image
     * @param width Width of the row in the image
     * @param height Image's height
     * @param srcRow The source row of image, will be fetched at index 'y'
     */
    private void bufferRows(int x, int y, int width, int height,
                            SrcRow srcRow) {
        // Rows that come before their turn are copied, because the producer may reuse its array
        // after setPixels returns.
        if (nextRow != y) {
            // partial rows are accepted without any action
            if (x == 0 && width != srcWidth)
                ;
            if (pendingRows == null)
                pendingRows = new SrcRow[srcHeight];

            if (height == 1) {
                pendingRows[y] = srcRow.subRow(srcWidth);
            } else {
                SrcRow[] pending = srcRow.subRows(height, srcWidth);
                for (int i = 0; i < height; i++)
                    pendingRows[y + i] = pending[i];

            }
        } else {
            // Always the indexed path, even for int pixels; in the resampling modes both paths act
            // alike through SrcRow.
            processIndexedRows(x, y, width, height, srcRow);
            nextRow += height;
            if (pendingRows != null)
                flushBufferedRows();
        }
    }

    /**
     * Processes the stored rows that follow in order.
     */
    private void flushBufferedRows() {
        // Drains stored rows only while they are contiguous from nextRow; a gap stops the loop
        // until that row arrives.
        for (int y = nextRow; y < pendingRows.length &&
                 pendingRows[nextRow] != null;
             y = nextRow) {
            SrcRow srcRow = pendingRows[nextRow];
            pendingRows[nextRow] = null;
            processIndexedRows(0, nextRow, srcWidth, 1, srcRow);
            nextRow++;
        }
    }

    /**
     * Reports the destination size to the consumer.
     */
    public void setDimensions(int width, int height) {
        consumer.setDimensions(dstWidth, dstHeight);
    }

    /**
     * Passes the image properties on unchanged.
     */
    public void setProperties(Hashtable table) {
        super.setProperties(table);
    }

    /**
     * Passes the ColorModel on unchanged.
     */
    public void setColorModel(ColorModel colormodel) {
        super.setColorModel(colormodel);
    }

    /**
     * Turns on row buffering when rows may arrive out of top-down order and
     * resampling is needed.
     */
    public void setHints(int i) {
        // Bit 2 is TOPDOWNLEFTRIGHT; without it rows may arrive out of order, which the
        // row-ordered accumulation cannot handle.
        if ((scaleMode == 0 || forceResample) && (i & 2) == 0)
            rowBuffered = true;
        super.setHints(i);
    }

    /**
     * Modify the raster of Image that will be displayed.
     */
    public void setPixels(int x, int y, int rowWidth, int height,
                          ColorModel model, byte pixels[], int srcOff,
                          int srcScan) {
        // An array holding exactly one row cannot supply more, so the claimed height is cut to 1.
        if (height > 1 && pixels.length == rowWidth + srcOff)
            height = 1;

        SrcRow srcRow = new SrcRow(model, pixels, srcOff, srcScan, fillColor);
        if (rowBuffered)
            bufferRows(x, y, rowWidth, height, srcRow);
        else
            processIndexedRows(x, y, rowWidth, height, srcRow);
    }

    /**
     * Modify the raster of Image that will be displayed.
     */
    public void setPixels(int x, int y, int rowWidth, int height,
                          ColorModel model, int pixels[], int srcOff,
                          int srcScan) {
        if (height > 1 && pixels.length == rowWidth + srcOff)
            height = 1;

        SrcRow srcRow = new SrcRow(model, pixels, srcOff, srcScan, fillColor);
        if (rowBuffered)
            bufferRows(x, y, rowWidth, height, srcRow);
        else
            processRgbRows(x, y, rowWidth, height, srcRow);
    }

    /**
     * Flushes buffered rows and resets the state before completing.
     */
    public void imageComplete(int i) {
        // Rows still stored are processed before completion, and state is reset so the filter can
        // take another pass.
        if (rowBuffered) {
            if (pendingRows != null) {
                flushBufferedRows();
                pendingRows = null;
            }
            nextRow = 0;
        }
        if (scaleMode == 0) {
            outputY = 0;
            rowsLeft = 0;
            if (accumulator != null)
                accumulator = null;
        }
        super.imageComplete(i);
    }

    /** Row of pixels in an image */
    private static class SrcRow {
        private ColorModel model;
        private byte bytes[];
        private int ints[];
        private int offset;
        private int stride;
        private int transparentPixel;
        private int transparentRgb;

        /**
         * Constructs a row in an image.
         * @param model Color Model of the pixels in the row
         * @param pixels Pixels in the row
         * @param srcOffset Offset of the first pixel in the array
         * @param stride Distance between the starts of consecutive rows
         * @param transparentRgb Value returned for transparent pixels
         */
        SrcRow(ColorModel model, byte[] pixels, int srcOffset, int stride,
               int transparentRgb) {
            transparentPixel = -1;
            this.model = model;
            bytes = pixels;
            ints = null;
            offset = srcOffset;
            this.stride = stride;
            this.transparentRgb = transparentRgb;
            if ((model instanceof IndexColorModel))
                transparentPixel = ((IndexColorModel)model).
                    getTransparentPixel();
        }

        /**
         * Constructs a row in an image.
         * @param colorModel Color Model of the pixels in the row
         * @param pixels Pixels in the row
         * @param srcOffset Offset of the first pixel in the array
         * @param stride Distance between the starts of consecutive rows
         * @param transparentRgb Value returned for transparent pixels
         */
        SrcRow(ColorModel colorModel, int[] pixels, int srcOffset, int stride,
               int transparentRgb) {
            transparentPixel = -1;
            model = colorModel;
            bytes = null;
            ints = pixels;
            offset = srcOffset;
            this.stride = stride;
            this.transparentRgb = transparentRgb;
        }

        /** Advances to the next row. */
        void advance() {
            offset += stride;
        }

        /**
         * Computes the gray value for a selected source pixel.
         * @param index Index of the pixel in the row
         */
        private int grayAt(int index) {
            int srcPixel;
            if (ints != null)
                srcPixel = ints[offset + index];
            else
                srcPixel = bytes[offset + index] & 0xff;
            // Transparent palette entries return fillColor directly; it is used as a gray level,
            // not an RGB value.
            if (transparentPixel >= 0 && srcPixel == transparentPixel)
                return transparentRgb;
            int rgb = model.getRGB(srcPixel);
            int r = rgb >> 16 & 0xff;
            int g = rgb >> 8 & 0xff;
            int b = rgb & 0xff;
            if (r == g && g == b)
                return r;
            // weighted luminance
            else
                return 77 * r + 150 * g + 29 * b >> 8;
        }

        /** Returns the gray value of a given pixel. */
        int grayValue(int i) {
            return grayAt(i);
        }

        /** Returns the pixel at index i in the row. */
        int intPixel(int i) {
            return ints[offset + i];
        }

        /** Returns the pixel at index i in the row. */
        byte bytePixel(int i) {
            return bytes[offset + i];
        }

        /** Accesses the color model of the row. */
        ColorModel getModel() {
            return model;
        }

        /**
         * Copies a row from a integer pixel array.
         * @param start Index of the row to copy
         * @param size The number of elements in the row
         */
        private SrcRow copyIntRow(int start, int size) {
            int copy[] = new int[size];
            for (int i = 0; i < size; i++)
                copy[i] = ints[start * stride + i + offset];

            // The copy is packed, so its stride equals its width.
            return new SrcRow(model, copy, 0, size, transparentRgb);
        }

        /**
         * Copies a row from a byte pixel array.
         * @param start Index of the row to copy
         * @param size The number of elements in the row
         */
        private SrcRow copyByteRow(int start, int size) {
            byte copy[] = new byte[size];
            for (int i = 0; i < size; i++)
                copy[i] = bytes[start * stride + i + offset];

            return new SrcRow(model, copy, 0, size, transparentRgb);
        }

        /**
         * Copies the first row.
         * @param size Size of the returned row
         */
        SrcRow subRow(int size) {
            if (ints != null)
                return copyIntRow(0, size);
            else
                return copyByteRow(0, size);
        }

        /**
         * Copies a number of consecutive rows.
         * @param num Number of rows to copy
         * @param size Size of the rows
         */
        SrcRow[] subRows(int num, int size) {
            SrcRow[] sub = new SrcRow[num];
            for (int i = 0; i < num; i++)
                if (ints != null)
                    sub[i] = copyIntRow(i, size);
                else
                    sub[i] = copyByteRow(i, size);

            return sub;
        }

        /** Returns the int pixel array of a particular SrcRow. */
        static int[] getInts(SrcRow srcRow) {
            return srcRow.ints;
        }

        /** Returns the offset of a particular SrcRow. */
        static int getOffset(SrcRow srcRow) {
            return srcRow.offset;
        }

        /** Returns the stride of a particular SrcRow. */
        static int getStride(SrcRow srcRow) {
            return srcRow.stride;
        }

        /** Returns the byte pixel array of a particular SrcRow. */
        static byte[] getBytes(SrcRow srcRow) {
            return srcRow.bytes;
        }
    }
}
