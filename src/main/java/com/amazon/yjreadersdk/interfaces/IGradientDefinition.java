/*
 * Declares a disposable gradient description: an int ID, an array of color stops and an
 * EGradientType, each with a getter and a setter.
 */
package com.amazon.yjreadersdk.interfaces;

import com.amazon.yjreadersdk.EGradientType;

public interface IGradientDefinition extends Disposable {
   int getGradientID();

   void setGradientID(int gradientID);

   IGradientColorStop[] getGradientColorStopList();

   void setGradientColorStopList(IGradientColorStop[] colorStops);

   EGradientType getGradientType();

   void setGradientType(EGradientType gradientType);
}
