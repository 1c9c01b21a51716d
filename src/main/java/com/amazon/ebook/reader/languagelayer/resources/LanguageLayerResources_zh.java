/*
 * Gives the Chinese menu and footer labels and the gloss spacing values for the word-hint layer.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class LanguageLayerResources_zh extends KindleResourceBundle {
  public LanguageLayerResources_zh() {
    // gloss.pattern adds " ▼" only when argument 1 is true. With "elucidate" and true it gives
    // "elucidate ▼", and with false it gives just "elucidate".
    CONTENTS_DEFAULT = new Object[][] {
        { "layer.menu.label", "生词提示" },
        { "layer.footer.label", "生词提示" },
        { "layer.footer.downloading.pattern", "{0,select,true{正在下载…} other{正在下载【生词提示】…}}" },
        { "layer.footer.paused.label", "下载已暂停…" },
        { "layer.linespacing.offset", 4 },
        { "gloss.pattern", "{0}{1,select,true{ ▼} other{}}" },
        { "gloss.lowconfidence.padding", pixVal(1.92f) },
        { "gloss.overlap.padding", pixVal(2.64f) },
    };

    CONTENTS_1072x1448_300 = new Object[][] {  };
    CONTENTS_758x1024_212 = new Object[][] {  };
    CONTENTS_600x800_167 = new Object[][] {  };
  }
}
