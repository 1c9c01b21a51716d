/*
 * Russian settings for drawing pinyin glosses. The default table holds a font face, per-step
 * arrays for font size, letter-space width, letter spacing and gloss padding, black and white
 * gloss colours, the gloss pattern and a shrink padding. The screen-size tables stay empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinDecoratorResources_ru
  extends KindleResourceBundle
{
  public PinyinDecoratorResources_ru()
  {
    // font.size.map, letter.space.width, font.letter.spacing and gloss.padding.map each hold 14
    // values. Read at index 0 they give 5, 10.34, 7 and 0.9, and at index 13 they give 9, 0.0, 1
    // and 3.2. The gloss pattern appends a space and U+25BC only when argument 1 selects true.
    this.CONTENTS_DEFAULT = new Object[][] { { "font.face", 
      "Monospace" }, { "font.size.map", 
      new int[] { 5, 
      5, 
      6, 
      6, 
      6, 
      7, 
      7, 
      7, 
      8, 
      8, 
      8, 
      9, 
      9, 
      9 } }, { "letter.space.width", 
      new float[] { 10.34F, 
      9.48F, 
      10.77F, 
      8.62F, 
      11.64F, 
      9.05F, 
      9.05F, 
      9.05F, 
      8.62F, 
      8.62F, 
      8.62F, 
      0.0F, 
      0.0F, 
      0.0F } }, { "font.letter.spacing", 
      
      
      
      
      
      
      
      
      
      
      
      
      new int[] { 7, 
      6, 
      6, 
      4, 
      4, 
      3, 
      3, 
      3, 
      2, 
      2, 
      2, 
      1, 
      1, 
      1 } }, 
      { "gloss.color", KindleColor.BLACK }, 
      { "gloss.color.xormode", KindleColor.WHITE }, 
      { "gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}" }, 
      { "gloss.padding.map", new float[] { 0.9F, 
      0.9F, 
      0.9F, 
      0.9F, 
      1.0F, 
      1.0F, 
      1.0F, 
      1.0F, 
      2.6F, 
      2.6F, 
      2.6F, 
      3.2F, 
      3.2F, 
      3.2F } }, { "element.shrinkable.padding", 
      
      



      
      new Integer(pixVal(0.51F)) } };
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }
}
