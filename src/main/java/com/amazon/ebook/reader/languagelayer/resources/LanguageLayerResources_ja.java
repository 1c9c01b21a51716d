/*
 * Japanese labels and spacing values for the Word Wise menu entry, the reading footer and inline
 * glosses.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class LanguageLayerResources_ja extends KindleResourceBundle {
    public LanguageLayerResources_ja() {
        // gloss.pattern appends " ▼" after argument 0 only when argument 1 is true. For example,
        // (clear, true) gives "clear ▼" and (clear, false) gives "clear". layer.linespacing.offset
        // is a raw 4 and is not passed through pixVal.
        CONTENTS_DEFAULT=new Object[][]{{"layer.menu.label","Word Wise"},{"layer.footer.label","Word Wise"},{"layer.footer.downloading.pattern","{0,select,true{ダウンロード中...} other{Word Wiseをダウンロード中...}}"},{"layer.footer.paused.label","ダウンロードが一時停止されました..."},{"layer.linespacing.offset",new Integer(4)},{"gloss.pattern","{0}{1,select,true{ ▼} other{}}"},{"gloss.lowconfidence.padding",new Integer(pixVal(1.92f))},{"gloss.overlap.padding",new Integer(pixVal(2.64f))}};
        CONTENTS_1072x1448_300=new Object[0][];
        CONTENTS_758x1024_212=new Object[0][];
        CONTENTS_600x800_167=new Object[0][];
    }
}
