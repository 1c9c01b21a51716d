/*
 * Supplies Portuguese labels, message patterns and layout numbers for the Pinyin layer by filling
 * the inherited default table and three further tables, each of which redefines only the
 * line-spacing offset map.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinResources_pt extends KindleResourceBundle {

  public PinyinResources_pt() {
    // The select clauses choose text by whether their argument is true, and the overlap padding
    // goes through pixVal.
    CONTENTS_DEFAULT = new Object[][] {
      { "layer.menu.label", "Pinyin" },
      { "layer.footer.label", "Pinyin" },
      { "layer.footer.downloading.pattern", "{0,select,true{Baixando...} other{Baixando pinyin...}}" },
      { "layer.footer.paused.label", "Pausa no download\u2026" },
      { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1 } },
      { "gloss.pattern", "{0}{1,select,true{ \u25bc} other{}}" },
      { "gloss.overlap.padding", new Integer(pixVal(2.64f)) }
    };

    // Each offset map, like the default, holds fourteen entries that never rise from first to
    // last.
    CONTENTS_1072x1448_300 = new Object[][] {
      { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1 } },
    };

    CONTENTS_758x1024_212 = new Object[][] {
      { "layer.linespacing.offset.map", new int[] { 3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 1, 1, 1 } },
    };

    CONTENTS_600x800_167 = new Object[][] {
      { "layer.linespacing.offset.map", new int[] { 4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 2, 2, 2, 2 } },
    };

  }

}
