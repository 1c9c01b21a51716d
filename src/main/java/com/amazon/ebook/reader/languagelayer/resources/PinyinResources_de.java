/*
 * German strings and layout values for a Pinyin layer, kept as key/value pairs in a default table
 * plus three tables that each replace only the line-spacing offset map.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinResources_de extends KindleResourceBundle
{
  public PinyinResources_de()
  {
    // In each select pattern, an argument equal to true picks the first branch, so the downloading
    // text drops the word Pinyin and the gloss gets a trailing down-arrow after argument 0.
    this.CONTENTS_DEFAULT = new Object[][] { { "layer.menu.label", "Pinyin" }, { "layer.footer.label", "Pinyin" }, { "layer.footer.downloading.pattern", "{0,select,true{Wird heruntergeladen...} other{Pinyin wird heruntergeladen...}}" }, { "layer.footer.paused.label", "Download angehalten..." }, { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1 } }, { "gloss.pattern", "{0}{1,select,true{ ▼} other{}}" }, { "gloss.overlap.padding", new Integer(pixVal(2.64F)) } };

    // Each override array holds fourteen values, the same length as the default map.
    this.CONTENTS_1072x1448_300 = new Object[][] { { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1 } } };

    this.CONTENTS_758x1024_212 = new Object[][] { { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 1, 1, 1 } } };

    this.CONTENTS_600x800_167 = new Object[][] { { "layer.linespacing.offset.map", new int[] { 4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2 } } };
  }
}
