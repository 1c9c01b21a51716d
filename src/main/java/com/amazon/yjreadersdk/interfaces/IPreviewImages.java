/*
 * Declares the preview images of one section and orientation, returned as int arrays selected by
 * PreviewImageType.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.EOrientationType;
import com.amazon.yjreadersdk.PreviewImageType;

public interface IPreviewImages {
   int getSectionId();

   EOrientationType getOrientation();

   int[] getImagesByType(PreviewImageType type);
}
