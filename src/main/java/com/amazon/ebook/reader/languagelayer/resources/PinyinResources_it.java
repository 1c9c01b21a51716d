/*
 * Supplies the Italian Pinyin layer's strings and layout values as key/value tables: a default
 * table, plus three tables that each hold only a different fourteen-entry line-spacing offset map.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinResources_it extends KindleResourceBundle
{
  public PinyinResources_it()
  {
    // The select patterns choose text by argument: downloading shows the short text when {0} is
    // "true", and the gloss gets a trailing ▼ when {1} is "true", so ("ni", "true") gives "ni ▼".
    this.CONTENTS_DEFAULT = new Object[][] { { "layer.menu.label", "Pinyin" }, { "layer.footer.label", "Pinyin" }, { "layer.footer.downloading.pattern", "{0,select,true{Download...} other{Download Pinyin...}}" }, { "layer.footer.paused.label", "Download in pausa..." }, { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1 } }, { "gloss.pattern", "{0}{1,select,true{ ▼} other{}}" }, { "gloss.overlap.padding", new Integer(pixVal(2.64F)) } };
    this.CONTENTS_1072x1448_300 = new Object[][] { { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1 } } };
    this.CONTENTS_758x1024_212 = new Object[][] { { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 1, 1, 1 } } };
    this.CONTENTS_600x800_167 = new Object[][] { { "layer.linespacing.offset.map", new int[] { 4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2 } } };
  }
}
