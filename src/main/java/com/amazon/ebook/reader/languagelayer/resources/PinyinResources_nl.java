/*
 * Supplies Dutch text and layout values for the Pinyin layer as key/value tables: one default
 * table and three tables named for screen sizes, each of which sets only the line-spacing offset
 * map.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinResources_nl extends KindleResourceBundle {
  public PinyinResources_nl() {
    // In the select patterns, gloss.pattern renders argument 0 followed by a space and a
    // down-pointing triangle only when argument 1 is true.
    this.CONTENTS_DEFAULT = new Object[][] { 
        { "layer.menu.label", "Pinyin" }, 
        { "layer.footer.label", "Pinyin" }, 
        { "layer.footer.downloading.pattern", "{0,select,true{Wordt gedownload...} other{Pinyin wordt gedownload...}}" }, 
        { "layer.footer.paused.label", "Download gepauzeerd..." }, 
        { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1 } }, 
        { "gloss.pattern", "{0}{1,select,true{ \u25bc} other{}}" }, 
        { "gloss.overlap.padding", new Integer(pixVal(2.64F)) }
      };
    this.CONTENTS_1072x1448_300 = new Object[][] { 
        { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1 } }
      };
    this.CONTENTS_758x1024_212 = new Object[][] { 
        { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 1, 1, 1 } }
      };
    this.CONTENTS_600x800_167 = new Object[][] { 
        { "layer.linespacing.offset.map", new int[] { 4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2 } }
      };
  }
}
