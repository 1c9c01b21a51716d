/*
 * Defines the font, colour, pattern and spacing tables the Pinyin decorator uses to draw glosses,
 * with British English defaults and empty screen-size tables.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 Instances of PinyinDecoratorResources_en_GB contain
 the resources used by the Pinyin decorator.
 */
public class PinyinDecoratorResources_en_GB extends KindleResourceBundle
{

  /**
   * The arrays font.size.map, letter.space.width, font.letter.spacing and gloss.padding.map each
   * hold fourteen values. Read along the positions, font size rises from 5 to 9 while letter
   * spacing falls from 7 to 1. The last three letter space widths are 0. The int literals 1 in
   * gloss.padding.map widen to float.
   */
  public PinyinDecoratorResources_en_GB()
  {
    /*
     Default resource contents.
     */
    CONTENTS_DEFAULT = new Object[][]
    {
      {"font.face", "Monospace"},
      {"font.size.map", new int[] {5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9}},
      {"letter.space.width", new float[] {10.3400f, 9.4800f, 10.7700f, 8.6200f, 11.6400f, 9.0500f, 
                                          9.0500f, 9.0500f, 8.6200f, 8.6200f, 8.6200f, 0.0000f, 0.0000f, 0.0000f}},
      {"font.letter.spacing", new int[] {7, 6, 6, 4, 4, 3, 3, 3, 2, 2, 2, 1, 1, 1}},
      {"gloss.color", KindleColor.BLACK},
      {"gloss.color.xormode", KindleColor.WHITE},
      {"gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}"},
      {"gloss.padding.map", new float[] {0.9f, 0.9f, 0.9f, 0.9f, 1, 1, 1, 1, 2.6f, 2.6f, 2.6f, 3.2f, 3.2f, 3.2f}},
      {"element.shrinkable.padding", new java.lang.Integer(pixVal(.51f))},
    };

    /*
     1072x1448-specific resource contents.
     */
    CONTENTS_1072x1448_300 = new Object[][]
    {
    };

    /*
     758x1024-specific resource contents.
     */
    CONTENTS_758x1024_212 = new Object[][]
    {
    };

    /*
     600x800-specific resource contents.
     */
    CONTENTS_600x800_167 = new Object[][]
    {
    };
  }

}
