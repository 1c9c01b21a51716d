package com.amazon.ebook.framework.gui.image;

import com.amazon.ebook.util.log.Command;
import com.amazon.ebook.util.log.Logger;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;

/**
 * Scale an image to its best fit into a given rectangle.
 * 
 */
public class ScaleBestFitFilter extends ResampleFilter {
   private static final Logger logger = Logger.getInstance("ScaleImageBestFitFilter");
   /**
    * Logged with the offending width as its single argument.
    */
   private static final Command widthNegativeLog = new Command("WidthNegative", new String[] { "width" });

   private double sourceWidth;
   private double sourceHeight;
   private double targetWidth;
   private double targetHeight;
   private double scale;

   /**
    * @param width
    *           width of the source image
    * @param height
    *           height of the source image
    * @param image
    *           source image
    * @param targetWidth
    *           size of rectangle
    * @param targetHeight
    *           size of rectangle
    * @param angle
    *           rotation angle
    * @return a scaled and possibly rotated image, or null if width is not positive
    */
   public static Image scaleToBestFit(int width, int height, Image image, int targetWidth, int targetHeight, int angle) {
      // A non-positive width usually means the image has not loaded yet, so callers must handle
      // the null return. Height is not checked.
      if (width <= 0) {
         String info = "Image width <= 0 provided.  Is the given image loaded yet?";
         logger.log(widthNegativeLog, new String[] { String.valueOf(width) }, info);

         return null;
      }
      ScaleBestFitFilter scaler = new ScaleBestFitFilter(width, height, targetWidth, targetHeight);
      // computeFitScale also swaps the stored source dimensions when it returns true, so the
      // scaled size describes the rotated image.
      if (scaler.computeFitScale()) {
         // the rotated image fits better, so rotate before scaling.
         Image inImage = RotateFilter.rotateImageBy(image, angle);
         ImageProducer imageProducer = new FilteredImageSource(inImage.getSource(), scaler);
         return TOOLKIT.createImage(imageProducer);
      }
      ImageProducer imageProducer = new FilteredImageSource(image.getSource(), scaler);
      return TOOLKIT.createImage(imageProducer);
   }

   ScaleBestFitFilter(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight, int fillColor) {
      this.sourceWidth = sourceWidth;
      this.sourceHeight = sourceHeight;
      this.targetWidth = targetWidth;
      this.targetHeight = targetHeight;
      this.fillColor = fillColor;
   }

   ScaleBestFitFilter(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
      this(sourceWidth, sourceHeight, targetWidth, targetHeight, 0xffffff);
   }

   /**
    * Computes the best-fit scale for the unrotated and the 90 degree rotated
    * image.
    * 
    * @return true if a 90 or -90 degree rotation fits better
    */
   public boolean computeFitScale() {
      // Each scale is the target length divided by the source length. A zero source size gives
      // infinity here, since the arithmetic is double.
      double xFitScaleZero = this.targetWidth / sourceWidth;
      double yFitScaleZero = this.targetHeight / sourceHeight;
      double xFitScaleRotate90 = this.targetWidth / sourceHeight;
      double yFitScaleRotate90 = this.targetHeight / sourceWidth;
      double sizeUnRotated;
      double sizeRotated;
      boolean rotateImage = false;

      // The smaller of the two ratios is the largest scale at which the whole image still fits.
      if (xFitScaleZero < yFitScaleZero) {
         sizeUnRotated = xFitScaleZero;
      } else {
         sizeUnRotated = yFitScaleZero;
      }

      if (xFitScaleRotate90 < yFitScaleRotate90) {
         sizeRotated = xFitScaleRotate90;
      } else {
         sizeRotated = yFitScaleRotate90;
      }

      // Ties favour the unrotated image. For example, a 200x100 source in a 100x200 target gives
      // 0.5 unrotated and 1.0 rotated, so the image is rotated.
      if (sizeRotated > sizeUnRotated) {
         this.scale = sizeRotated;
         // swapping width and height to reflect source being rotated.
         double temp = sourceWidth;
         sourceWidth = sourceHeight;
         sourceHeight = temp;
         rotateImage = true;
      } else {
         this.scale = sizeUnRotated;
         // unrotated image fits better.
         rotateImage = false;
      }
      return rotateImage;
   }

   /**
    * @return the scaled dimension of the image.
    */
   public Dimension getScaledDimension() {
      double width = this.scale * sourceWidth;
      double height = this.scale * sourceHeight;
      // Truncates toward zero, so 133.9 becomes 133.
      return new Dimension((int) width, (int) height);
   }

   /**
    * Configure the resampling from the given dimensions to the scaled dimensions.
    */
   public void setDimensions(int width, int height) {
      Dimension targetDim = new Dimension(width, height);
      Dimension sourceDim = getScaledDimension();

      // The width and height passed in are the producer's actual size. The scaled size relies on
      // computeFitScale having set scale, otherwise scale is 0 and so is the target.
      configure(targetDim, sourceDim);
      super.setDimensions(dstWidth, dstHeight);
   }
}
