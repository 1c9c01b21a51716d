package com.amazon.ebook.framework.gui.image;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageFilter;
import java.awt.image.ImageProducer;
import java.awt.image.IndexColorModel;
import java.util.Hashtable;

/**
 * Applies error-diffusion dithering to an image in order to produce a grayscale
 * image with either 4 or 16 levels of gray.
 * 
 */
public class DitherImageFilter extends ImageFilter {

   private static final ColorModel gray2ColorModel;
   private static final ColorModel gray4ColorModel;

   // dithering modes
   static final int DITHER_DEFAULT = 0;
   static final int DITHER_JARVIS = 1;
   static final int DITHER_SIERRA = 2;
   static final int DITHER_BURKES = 3;
   static final int DITHER_STUCKI = 4;
   /**
    * Read once when the class loads; each new filter copies it at construction, so later changes
    * affect only filters created afterwards.
    */
   private static int defaultDitherMode = Integer.getInteger("ditherFilter", DITHER_DEFAULT).intValue();

   // quantization modes
   static final int QUANTIZE_NEAREST = 0;
   static final int QUANTIZE_SPREAD = 1;
   private static int defaultQuantizeMode = Integer.getInteger("quantizeFilter", QUANTIZE_NEAREST).intValue();

   // quantization sizes
   static final int QUANTIZE_2BIT = 0;
   static final int QUANTIZE_4BIT = 1;
   private static int defaultQuantizeSize = Integer.getInteger("quantizeSize", defaultQuantizeSizeFromScreen()).intValue();

   static {
      // Four evenly spaced gray levels, 0x55 apart, matching the outputs of the 4-level quantizers
      // so that a dithered value shifted right by 6 indexes its own gray.
      byte gray2[] = new byte[] { 0, (byte) 0x55, (byte) 0xaa, (byte) 0xff };
      // Sixteen levels 0x11 apart; a 16-level quantized value has equal nibbles, so shifting it
      // right by 4 yields its index in this table.
      byte gray4[] = new byte[] { 0, (byte) 0x11, (byte) 0x22, (byte) 0x33,
            (byte) 0x44, (byte) 0x55, (byte) 0x66, (byte) 0x77, (byte) 0x88,
            (byte) 0x99, (byte) 0xaa, (byte) 0xbb, (byte) 0xcc, (byte) 0xdd,
            (byte) 0xee, (byte) 0xff };
      gray2ColorModel = new IndexColorModel(2, 4, gray2, gray2, gray2);
      gray4ColorModel = new IndexColorModel(4, 16, gray4, gray4, gray4);
   }

   /**
    * Set the dithering mode for images created by this filter. The default
    * value is DITHER_DEFAULT.
    * 
    * @param mode
    *           can be DITHER_DEFAULT, DITHER_JARVIS, DITHER_SIERRA, DITHER_BURKES, DITHER_STUCKI
    */
   static void setDefaultDitherMode(int mode) {
      defaultDitherMode = mode;
   }

   /**
    * Set the quantization mode for images created by this filter. The default
    * value is QUANTIZE_NEAREST.
    * 
    * @param mode
    *           can be QUANTIZE_NEAREST or QUANTIZE_SPREAD
    */
   static void setDefaultQuantizeMode(int mode) {
      defaultQuantizeMode = mode;
   }

   /**
    * @return Java's estimate of the color depth of the device's default "pixel
    *         field." This value is used to guess a good value for the default
    *         quantize size value. For example. a return of zero or
    *         one will lead to a quantizeSize of QUANTIZE_2BIT.
    */
   private static int screenPixelSize() {
      final Toolkit defaultToolkit = Toolkit.getDefaultToolkit();
      final ColorModel defaultColorModel = defaultToolkit.getColorModel();
      return defaultColorModel.getPixelSize();
   }

   /**
    * @return default value for the resample filter's size of (at present) 2-bit
    *         or 4-bit filtering.
    */
   private static int defaultQuantizeSizeFromScreen() {
      /* set the default quantize size based on screen properties */
      if (screenPixelSize() >= 4) return QUANTIZE_4BIT;
      else return QUANTIZE_2BIT;
   }
   

   /**
    * Change the size of gray levels that will be produced by this filter. The
    * default value is QUANTIZE_4BIT if this device has at least 4 bits per pixel
    * at the hardware level and is QUANTIZE_2BIT otherwise.
    * 
    * @param size
    *           may be QUANTIZE_2BIT or QUANTIZE_4BIT
    */
   static void setDefaultQuantizeSize(int size) {
      defaultQuantizeSize = size;
   }

   /**
    * Captured from the static defaults when the filter is constructed, so one image is processed
    * with a single consistent setting even if the defaults change while it is being decoded.
    */
   private final int quantizeSize = defaultQuantizeSize;
   private final ColorModel colorModel = (quantizeSize == QUANTIZE_2BIT) ? gray2ColorModel : gray4ColorModel;
   private final int quantizeMode = defaultQuantizeMode;
   private final int ditherMode = defaultDitherMode;

   private final int transparentRgb;

   // for distributing quantization error; errorRows holds the errors of the
   // previous rows, prevError* are the errors from two rows above, leftError*
   // the errors from the row above, and errorBeforeLast and lastError are the
   // errors from the left that filter into the current pixel
   private byte errorRows[][] = null;
   /**
    * Errors from two rows above, from two columns left (M2) through two columns right (P2) of the
    * current pixel.
    */
   private int prevErrorM2, prevErrorM1, prevErrorC, prevErrorP1, prevErrorP2;
   private int leftErrorFar, leftErrorNear, leftErrorCurrent, leftErrorMid, leftErrorEdge;
   private int errorBeforeLast, lastError;

   /**
    * Create a new filter with the given rgb triple being translated to 100%
    * transparency. Generally, the rgb value here should correspond to the
    * transparent pixel of the source image.
    * 
    * @param transparent
    *           rgb values
    */
   public DitherImageFilter(int transparent) {
      transparentRgb = transparent;
   }

   /**
    * Creata a new filter which converts the color white to 100% transparency.
    */
   public DitherImageFilter() {
      this(0x00ffffff);
   }

   /**
    * This method creates a dithered image given the source image, using the
    * run-time default values for the dither and quantize modes.
    * 
    * @param source
    *           Image to dither
    */
   public static Image createDitheredImage(Image source) {
      ImageProducer ip = new FilteredImageSource(source.getSource(), new DitherImageFilter());
      return Toolkit.getDefaultToolkit().createImage(ip);
   }

   // color of the pixel after luminence-enhanced conversion to grayscale
   private static int toGray(int rgb) {
      // Alpha in the top byte is ignored; only the RGB channels contribute to the gray level.
      int red = (rgb >> 16) & 0xff;
      int green = (rgb >> 8) & 0xff;
      int blue = rgb & 0xff;
      // Pure grays pass through exactly, which avoids the rounding loss of the weighted sum (255
      // would become 254).
      if (red == green && green == blue) return red;
      // Weights add up to 256, so the shift by 8 yields a weighted average; for example, pure red
      // 255 gives 77 * 255 >> 8 = 76.
      return (77 * red + 150 * green + 29 * blue) >> 8;
   }

   /* quantize a value to a 16-level gray value with traditional round-to-nearest */
   private static int quantize16Rounded(int value) {
      if (value <= 8) return 0x00;
      if (value >= 247) return 0xff;
      // Rounds to the nearest multiple of 0x11; for example, 100 gives (108)/17 = 6, which becomes
      // 0x66. Values below 0 or above 255 that carry error are clamped by the two tests above.
      int q = (value + 0x8) / 0x11;
      return (q << 4) | q;
   }

   /* quantize a value to a 16-level gray value by simple truncation */
   private static int quantize16Truncated(int value) {
      if (value <= 15) return 0x00;
      if (value >= 240) return 0xff;
      // Truncates to the high nibble and repeats it, so 0x7c becomes 0x77.
      int q = value / 0x10;
      return (q << 4) | q;
   }

   /* quantize a value to a 4-level gray value with traditional round-to-nearest */
   private static int quantize4LevelsRounded(int value) {
      // Thresholds sit halfway between the levels 0, 85, 170 and 255 (42.5, 127.5, 212.5).
      if (value >= 213) return 255;
      if (value >= 128) return 170;
      if (value >= 43) return 85;
      return 0;
   }

   /*
    * quantize a value to a 4-level gray value using fourth levels as the
    * thresholds
    */
   private static int quantize4LevelsThreshold(int value) {
      if (value >= 192) return 255;
      if (value >= 128) return 170;
      if (value >= 64) return 85;
      return 0;
   }

   /**
    * value is probably NOT quantized yet, so do that now.
    * 
    * @param value
    *           value to be quantized for dithering
    * @return quantized value
    */
   private int quantizeValue(int value) {
      // SPREAD selects rounding and NEAREST selects thresholding/truncation. Inputs may lie
      // outside 0..255 because diffused error is added, and every quantizer maps such values to 0
      // or 255.
      if (quantizeSize == QUANTIZE_2BIT) return quantizeMode == QUANTIZE_SPREAD ? quantize4LevelsRounded(value) : quantize4LevelsThreshold(value);
      return quantizeMode == QUANTIZE_SPREAD ? quantize16Rounded(value) : quantize16Truncated(value);
   }

   /**
    * For Sierra Lite and Burkes, shift the errors of the row above to the
    * current pixel.
    * 
    * @param x
    *           is the x-coordinate of the current pixel
    * @param y
    *           is the y-coordinate of the current pixel
    * @return the reference to the array of errors from the current line
    */
   private byte[] getRowAndShiftErrors(int x, int y) {
      // A single buffer is both read at x + 2 and overwritten at x by the caller. This works only
      // because the row-above values at x and x + 1 have already been copied into the window.
      byte[] row = errorRows[0];
      // At the start of each row the sliding window is reloaded from the stored row; on row 0 no
      // row above exists, so it is zeroed.
      if (x == 0) {
         if (y == 0) {
            // Errors from the left do not carry over across rows.
            leftErrorCurrent = leftErrorMid = leftErrorEdge = 0;
            leftErrorNear = leftErrorFar = 0;
         } else {
            leftErrorFar = leftErrorNear = 0;
            leftErrorCurrent = row[x];
            leftErrorMid = row[x + 1];
            leftErrorEdge = row[x + 2];
         }
         errorBeforeLast = lastError = 0;
      } else if (y > 0) {
         leftErrorFar = leftErrorNear;
         leftErrorNear = leftErrorCurrent;
         leftErrorCurrent = leftErrorMid;
         leftErrorMid = leftErrorEdge;
         // Reading x + 2 stays in range because the error rows are width + 2 long.
         leftErrorEdge = row[x + 2];
      }
      return row;
   }

   /**
    * For the default, Jarvis and Sierra filters, shift the errors of the two
    * rows above to the current pixel.
    * 
    * @param x
    *           is the x-coordinate of the current pixel
    * @param y
    *           is the y-coordinate of the current pixel
    * @return the reference to the array of errors from the current line
    */
   private byte[] getAlternateRowAndShiftErrors(int x, int y) {
      byte[] rowNow, rowLater;

      // the line being written and the line being read are changing.
      if ((y & 1) == 0) {
         rowNow = errorRows[0];
         rowLater = errorRows[1];
      } else {
         rowNow = errorRows[1];
         rowLater = errorRows[0];
      }

      if (x == 0) {
         // load the errors from two rows above, or clear them on the first two rows
         if (y > 1) {
            prevErrorM1 = prevErrorM2 = 0;
            prevErrorC = rowLater[x];
            prevErrorP1 = rowLater[x + 1];
            prevErrorP2 = rowLater[x + 2];
         } else prevErrorP2 = prevErrorP1 = prevErrorC = prevErrorM1 = prevErrorM2 = 0;

         if (y == 0) {
            leftErrorCurrent = leftErrorMid = leftErrorEdge = 0;
            leftErrorNear = leftErrorFar = 0;
         } else {
            leftErrorFar = leftErrorNear = 0;
            leftErrorCurrent = rowNow[x];
            leftErrorMid = rowNow[x + 1];
            leftErrorEdge = rowNow[x + 2];
         }
         errorBeforeLast = lastError = 0;
      } else {
         // shift the errors from two rows above by one pixel
         if (y > 1) {
            prevErrorM2 = prevErrorM1;
            prevErrorM1 = prevErrorC;
            prevErrorC = prevErrorP1;
            prevErrorP1 = prevErrorP2;
            prevErrorP2 = rowLater[x + 2];
         }
         // shift the errors from the row above by one pixel
         if (y > 0) {
            leftErrorFar = leftErrorNear;
            leftErrorNear = leftErrorCurrent;
            leftErrorCurrent = leftErrorMid;
            leftErrorMid = leftErrorEdge;
            leftErrorEdge = rowNow[x + 2];
         }
      }
      // The caller writes the current pixel's error into the buffer that held errors from two rows
      // back; it becomes the previous row for row y + 1.
      return rowLater;
   }

   /**
    * Return the transparent pixel index of an IndexColorModel, or -1 if none.
    * 
    * @param colorModel
    *           is the ColorModel to the pixels
    * @return the index of the transparent pixel in colorModel, or -1 if it has
    *          none.
    */
   private static int getTransparentIndex(ColorModel colorModel) {
      if (colorModel instanceof IndexColorModel) return ((IndexColorModel) colorModel).getTransparentPixel();
      return -1;
   }

   /**
    * Diffuse the quantization error for the current pixel, with weights that
    * sum to 58.
    * 
    * @param x
    *           is the x-coordinate of the current pixel
    * @param y
    *           is the y-coordinate of the current pixel
    * @param value
    *           is the grey scale version of the current pixel
    * @return the quantized dithered value of the pixel
    */
   private int diffuseErrorDefault(int x, int y, int value) {
      byte[] newErrorRow = getAlternateRowAndShiftErrors(x, y);
      int totalError = 0;
      // Weights: 1,2,4,2,1 for two rows up, 2,4,16,4,2 for the row above, and 4,16 for the left
      // pixels; they total 58.
      totalError += (prevErrorM2 + (prevErrorM1 << 1) + (prevErrorC << 2) + (prevErrorP1 << 1) + prevErrorP2);
      totalError += (leftErrorFar << 1) + (leftErrorNear << 2) + (leftErrorCurrent << 4) + (leftErrorMid << 2) + (leftErrorEdge << 1);
      totalError += (errorBeforeLast << 2) + (lastError << 4);
      // Integer division truncates toward zero, so small accumulated errors of either sign are
      // dropped.
      totalError /= 58;
      totalError += value;
      int dithered = quantizeValue(totalError);
      // The error is measured against the original value, not the error-adjusted one. It can reach
      // about ±255 and is stored as a byte, so large errors wrap.
      int currentError = value - dithered;
      errorBeforeLast = lastError;
      lastError = currentError;
      newErrorRow[x] = (byte) currentError;
      return dithered;
   }

   /**
    * Diffuse the quantization error for the current pixel. Jarvis, Judice &
    * Ninke.
    * 
    * @param x
    *           is the x-coordinate of the current pixel
    * @param y
    *           is the y-coordinate of the current pixel
    * @param value
    *           is the grey scale version of the current pixel
    * @return the quantized dithered value of the pixel
    */
   private int diffuseErrorJarvis(int x, int y, int value) {
      byte[] newErrorRow = getAlternateRowAndShiftErrors(x, y);
      int totalError = 0;
      totalError += 1 * prevErrorM2 + 3 * prevErrorM1 + 5 * prevErrorC + 3 * prevErrorP1 + 1 * prevErrorP2;
      totalError += 3 * leftErrorFar + 5 * leftErrorNear + 7 * leftErrorCurrent + 5 * leftErrorMid + 3 * leftErrorEdge;
      totalError += 5 * errorBeforeLast + 7 * lastError;
      // The weights total 48.
      totalError /= 48;
      totalError += value;
      int dithered = quantizeValue(totalError);
      int currentError = value - dithered;
      errorBeforeLast = lastError;
      lastError = currentError;
      newErrorRow[x] = (byte) currentError;
      return dithered;
   }

   /**
    * Diffuse the quantization error for the current pixel. Sierra Lite.
    * 
    * @param x
    *           is the x-coordinate of the current pixel
    * @param y
    *           is the y-coordinate of the current pixel
    * @param value
    *           is the grey scale version of the current pixel
    * @return the quantized dithered value of the pixel
    */
   private int diffuseErrorSierraLite(int x, int y, int value) {
      byte[] newErrorRow = getRowAndShiftErrors(x, y);
      int totalError = 0;
      // These weights total 16.
      totalError += 1 * leftErrorNear + 5 * leftErrorCurrent + 3 * leftErrorMid + 7 * lastError;
      totalError /= 16;
      totalError += value;
      int dithered = quantizeValue(totalError);
      int currentError = value - dithered;
      lastError = currentError;
      newErrorRow[x] = (byte) currentError;
      return dithered;
   }

   /**
    * Diffuse the quantization error for the current pixel. Burkes.
    * 
    * @param x
    *           is the x-coordinate of the current pixel
    * @param y
    *           is the y-coordinate of the current pixel
    * @param value
    *           is the grey scale version of the current pixel
    * @return the quantized dithered value of the pixel
    */
   private int diffuseErrorBurkes(int x, int y, int value) {
      byte[] newErrorRow = getRowAndShiftErrors(x, y);
      int totalError = 0;
      totalError += 2 * leftErrorFar + 4 * leftErrorNear + 8 * leftErrorCurrent + 4 * leftErrorMid + 2 * leftErrorEdge;
      totalError += 4 * errorBeforeLast + 8 * lastError;
      // The weights total 32.
      totalError /= 32;
      totalError += value;
      int dithered = quantizeValue(totalError);
      int currentError = value - dithered;
      errorBeforeLast = lastError;
      lastError = currentError;
      newErrorRow[x] = (byte) currentError;
      return dithered;
   }

   /**
    * Diffuse the quantization error for the current pixel. Sierra.
    * 
    * @param x
    *           is the x-coordinate of the current pixel
    * @param y
    *           is the y-coordinate of the current pixel
    * @param value
    *           is the grey scale version of the current pixel
    * @return the quantized dithered value of the pixel
    */
   private int diffuseErrorSierra(int x, int y, int value) {
      byte[] newErrorRow = getAlternateRowAndShiftErrors(x, y);
      int totalError = 0;
      totalError += 2 * prevErrorM1 + 3 * prevErrorC + 3 * prevErrorP1 + 2 * leftErrorFar + 4 * leftErrorNear;
      totalError +=5 * leftErrorCurrent + 4 * leftErrorMid + 2 * leftErrorEdge + 3 * errorBeforeLast + 5 * lastError;
      // The weights total 32.
      totalError /= 32;
      totalError += value;
      int dithered = quantizeValue(totalError);
      int currentError = value - dithered;
      errorBeforeLast = lastError;
      lastError = currentError;
      newErrorRow[x] = (byte) currentError;
      return dithered;
   }

   /**
    * Ditherer that will perform different dithereing depending on the
    * dither and quantize settings of this filter.
    * 
    * @param x
    *           is the x-coordinate of the current pixel
    * @param y
    *           is the y-coordinate of the current pixel
    * @param value
    *           is the rgb value of the current pixel
    * @return the quantized dithered value of the pixel
    */
   private int ditherPixel(int x, int y, int value) {
      int dithered = toGray(value);
      switch (ditherMode) {
         case DITHER_JARVIS:
            dithered = diffuseErrorJarvis(x, y, dithered);
            break;
         case DITHER_SIERRA:
            // DITHER_SIERRA runs the Sierra Lite kernel and DITHER_STUCKI runs the Sierra kernel.
            // Unknown modes fall to the default kernel.
            dithered = diffuseErrorSierraLite(x, y, dithered);
            break;
         case DITHER_BURKES:
            dithered = diffuseErrorBurkes(x, y, dithered);
            break;
         case DITHER_STUCKI:
            dithered = diffuseErrorSierra(x, y, dithered);
            break;
         default:
            dithered = diffuseErrorDefault(x, y, dithered);
            break;
      }
      // Converts the gray value to a palette index in colorModel: 0..3 for 2 bits, 0..15 for 4
      // bits.
      if (quantizeSize == QUANTIZE_2BIT) return dithered >> 6;
      return dithered >> 4;
   }

   // Generic method from ImageFilter that is used to set up internals
   // for a given image size. Superclass may update "property hashtable"
   // of width and height.
   public void setDimensions(int width, int height) {
      // Two extra columns let the x + 2 look-ahead at the right edge read a zero without bounds
      // checks. A new image size resets all stored errors.
      errorRows = new byte[2][width + 2];
      super.setDimensions(width, height);
   }

   // Generic method from ImageFilter used to add properties to the
   // image's property set. Super class may chain further.
   public void setProperties(Hashtable props) {
      super.setProperties(props);
   }

   // Set color model method from ImageFilter. Just forward to the
   // associated ImageConsumer.
   public void setColorModel(ColorModel model) {
      super.setColorModel(model);
   }

   // Set ImageConsumer's hints. Just forward to associated ImageConsumer.
   public void setHints(int hints) {
      super.setHints(hints);
   }

   /**
    * Set the pixels from an array of bytes. The pixels are dithered and passed
    * row by row to the associated ImageConsumer. This method can not
    * expect to always be called exactly on scanline boundaries to make this
    * simple. This method must be able to deal with multiple calls from the
    * producer for the same scanline.
    */
   public void setPixels(int x, int y, int w, int h, ColorModel cm, byte pixels[], int off, int scansize) {
      // Returns -1 for a color model that is not indexed, so no byte value matches it.
      int transparent = getTransparentIndex(cm);

      // when the array holds only a single row, only that row is processed
      final int lastLine = h > 1 && pixels.length == w + off ? 1 : h;

      byte outArray[] = new byte[w];
      for (int j = 0; j < lastLine; j++) {
         for (int i = 0; i < w; i++) {
            int pindex = j * scansize + i + off;

            // check for transparent pixel before converting RGB - otherwise,
            // removing the palette will lose the unique transparent status
            // which renders transparency ineffective
            int index = (int) pixels[pindex] & 0xff;
            // The transparent index is replaced with transparentRgb before conversion, because the
            // output palette has no transparency of its own.
            int rgb = index == transparent ? transparentRgb : cm.getRGB(index);

            outArray[i] = (byte) ditherPixel(x + i, y + j, rgb);
         }
         // Rows are sent one at a time because outArray is reused for the next row. The error
         // state depends on rows arriving top to bottom and left to right.
         consumer.setPixels(x, y + j, w, 1, colorModel, outArray, 0, w);
      }
   }

   /**
    * Set the pixels from an array of integers. The pixels are dithered and
    * passed row by row to the associated ImageConsumer. This method can not
    * expect to always be called exactly on scanline boundaries to make this
    * simple. This method must be able to deal with multiple calls from the
    * producer for the same scanline.
    */
   public void setPixels(int x, int y, int w, int h, ColorModel cm, int pixels[], int off, int scansize) {
      // when the array holds only a single row, only that row is processed
      final int lastLine = h > 1 && pixels.length == w + off ? 1 : h;
      byte outArray[] = new byte[w];
      for (int j = 0; j < lastLine; j++) {
         for (int i = 0; i < w; i++) {
            int pindex = j * scansize + i + off;
            // There is no transparent-pixel substitution here; every value goes through cm.getRGB.
            int rgb = cm.getRGB(pixels[pindex]);
            outArray[i] = (byte) ditherPixel(x + i, y + j, rgb);
         }
         consumer.setPixels(x, y + j, w, 1, colorModel, outArray, 0, w);
      }
   }

   // End of image. Just forward to the associated ImageConsumer.
   public void imageComplete(int status) {
      super.imageComplete(status);
   }
}
