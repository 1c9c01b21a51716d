/*
 * Russian resource bundle for the language-layer feature, holding footer and gloss settings in the
 * default table only.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class LanguageLayerResources_ru
  extends KindleResourceBundle
{
  public LanguageLayerResources_ru()
  {
    // The downloading pattern picks its text from argument 0: true gives the short form and any
    // other value the longer one. The line-spacing offset is a plain 4, while both gloss paddings
    // go through pixVal.
    this.CONTENTS_DEFAULT = new Object[][] { { "layer.menu.label", "Словарные подсказки" }, { "layer.footer.label", "Словарные подсказки" }, { "layer.footer.downloading.pattern", "{0,select,true{Загрузка...} other{Загрузка подсказок...}}" }, { "layer.footer.paused.label", "Загрузка приостановлена..." }, { "layer.linespacing.offset", 
      new Integer(4) }, { "gloss.pattern", "{0}{1,select,true{ \u25BC} other{}}" }, { "gloss.lowconfidence.padding", 
      new Integer(pixVal(1.92F)) }, { "gloss.overlap.padding", 
      
      new Integer(pixVal(2.64F)) } };
    this.CONTENTS_1072x1448_300 = new Object[0][];
    this.CONTENTS_758x1024_212 = new Object[0][];
    this.CONTENTS_600x800_167 = new Object[0][];
  }
}
