/*
 * Italian decorator resources: one default table of font, indicator, gloss and padding values,
 * plus empty tables for three screen configurations.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.BasicStroke;

public class DecoratorResources_it extends KindleResourceBundle
{
  public DecoratorResources_it()
  {
    // The gloss pattern prints argument 0, then appends " ▼" only when argument 1 selects true.
    // The pixel sizes pass fractional values through pixVal.
    CONTENTS_DEFAULT = new Object[][] { 
        { "font.face", "Helvetica Neue LT" }, 
        { "font.size.map", new int[] { 5, 5, 5, 5, 6, 8, 8, 8, 10, 10, 10, 14, 14, 14 } }, 
        { "indicator.padding", new Integer(pixVal(0.87F)) }, 
        { "indicator.line.stroke", new BasicStroke(1.0F, 0, 0, 1.0F, new float[] { 1.0F }, 0.0F) }, 
        { "indicator.caret.width", new Integer(pixVal(3.6F)) }, 
        { "indicator.caret.height", new Integer(pixVal(1.8F)) }, 
        { "gloss.color", KindleColor.BLACK }, 
        { "gloss.color.xormode", KindleColor.WHITE }, 
        { "gloss.pattern", "{0}{1,select,true{ ▼} other{}}" }, 
        { "element.shrinkable.padding", new Integer(pixVal(0.51F)) } };

    // Each screen-specific table is empty, so it adds no entries of its own.
    CONTENTS_1072x1448_300 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_600x800_167 = new Object[0][];
  }
}
