/*
 * Holds the British English labels, message patterns and line spacing offsets for the Pinyin
 * layer, with its own offset map for each of three screen sizes.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 This class contains the resources used by the Pinyin language layer.
 */
public class PinyinResources_en_GB extends KindleResourceBundle
{

  /**
   * Unlike the single layer.linespacing.offset in the Word Wise bundle, this uses
   * layer.linespacing.offset.map, a fourteen-value int array in every table. At the first position
   * the default, 1072x1448 and 758x1024 maps give 3 while 600x800 gives 4; at the ninth position
   * they give 1, 2, 2 and 2. The downloading pattern gives Downloading... for true and Downloading
   * Pinyin... otherwise.
   */
  public PinyinResources_en_GB()
  {
    /*
     Default resource contents.
     */
    CONTENTS_DEFAULT = new Object[][] {
      {"layer.menu.label", "Pinyin"},
      {"layer.footer.label", "Pinyin"},
      {"layer.footer.downloading.pattern", "{0,select,true{Downloading...} other{Downloading Pinyin...}}"},
      {"layer.footer.paused.label", "Download Paused..."},
      {"layer.linespacing.offset.map", new int[] {3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1}},
      {"gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}"},
      {"gloss.overlap.padding", new java.lang.Integer(pixVal(2.64f))},
    };

    /*
     1072x1448-specific resource contents.
     */
    CONTENTS_1072x1448_300 = new Object[][]
    {
      {"layer.linespacing.offset.map", new int[] {3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1}},
    };

    /*
     758x1024-specific resource contents.
     */
    CONTENTS_758x1024_212 = new Object[][]
    {
      {"layer.linespacing.offset.map", new int[] {3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 1, 1, 1}},
    };

    /*
     600x800-specific resource contents.
     */
    CONTENTS_600x800_167 = new Object[][]
    {
      {"layer.linespacing.offset.map", new int[] {4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2}},
    };
  }
}
