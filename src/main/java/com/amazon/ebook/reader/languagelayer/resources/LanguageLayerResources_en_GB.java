/*
 * Holds the British English labels, message patterns and gloss spacing values for the Word Wise
 * layer, all in the default table.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 This class contains general resources used by language layers.
 */
public class LanguageLayerResources_en_GB extends KindleResourceBundle
{

  public LanguageLayerResources_en_GB()
  {
    /*
     Default resource contents.
     */
    CONTENTS_DEFAULT = new Object[][] {
      {"layer.menu.label", "Word Wise"},
      {"layer.footer.label", "Word Wise"},
      {"layer.footer.downloading.pattern", "{0,select,true{Downloading...} other{Downloading Word Wise...}}"},
      {"layer.footer.paused.label", "Download Paused..."},
      {"layer.linespacing.offset", new java.lang.Integer(4)},
      {"gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}"},
      {"gloss.lowconfidence.padding", new java.lang.Integer(pixVal(1.92f))},
      {"gloss.overlap.padding", new java.lang.Integer(pixVal(2.64f))},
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
