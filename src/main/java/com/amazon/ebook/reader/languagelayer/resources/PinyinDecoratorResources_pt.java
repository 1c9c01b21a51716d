/*
 * Gives the font, colours, gloss pattern and per-step size tables for pinyin glosses, all in
 * CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinDecoratorResources_pt extends KindleResourceBundle {
    public PinyinDecoratorResources_pt() {
        // The four arrays each hold 14 entries, so one index selects matching values from all of
        // them. For example, index 8 gives font size 8, space width 8.62, letter spacing 2 and
        // padding 2.6. These numbers are stored raw and are not passed through pixVal.
        CONTENTS_DEFAULT = new Object[][]{new Object[]{"font.face", "Monospace"}, new Object[]{"font.size.map", new int[]{5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9}}, new Object[]{"letter.space.width", new float[]{10.34f, 9.48f, 10.77f, 8.62f, 11.64f, 9.05f, 9.05f, 9.05f, 8.62f, 8.62f, 8.62f, 0.0f, 0.0f, 0.0f}}, new Object[]{"font.letter.spacing", new int[]{7, 6, 6, 4, 4, 3, 3, 3, 2, 2, 2, 1, 1, 1}}, new Object[]{"gloss.color", KindleColor.BLACK}, new Object[]{"gloss.color.xormode", KindleColor.WHITE}, new Object[]{"gloss.pattern", "{0}{1,select,true{ ▼} other{}}"}, new Object[]{"gloss.padding.map", new float[]{0.9f, 0.9f, 0.9f, 0.9f, 1.0f, 1.0f, 1.0f, 1.0f, 2.6f, 2.6f, 2.6f, 3.2f, 3.2f, 3.2f}}, new Object[]{"element.shrinkable.padding", Integer.valueOf(pixVal(0.51f))}};
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
