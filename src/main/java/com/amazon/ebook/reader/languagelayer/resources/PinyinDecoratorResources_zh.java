/*
 * Holds the font face, the per-step size and spacing arrays, the colors and the gloss pattern for
 * the pinyin gloss decoration.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinDecoratorResources_zh extends KindleResourceBundle {
  public PinyinDecoratorResources_zh() {
    // Each of the four arrays holds 14 values. At the first position they give 5, 10.34, 7 and
    // 0.9, and at the last 9, 0, 1 and 3.2. Sizes rise and letter spacing falls along the way.
    // Black is the normal gloss color and white is the XOR-mode one.
    CONTENTS_DEFAULT = new Object[][] {
        { "font.face", "Monospace" },
        { "font.size.map", new int[] { 5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 8, 9, 9, 9 } },
        { "letter.space.width", new float[] { 10.34f, 9.48f, 10.77f, 8.62f, 11.64f, 9.05f, 9.05f, 9.05f, 8.62f, 8.62f, 8.62f, 0, 0, 0 } },
        { "font.letter.spacing", new int[] { 7, 6, 6, 4, 4, 3, 3, 3, 2, 2, 2, 1, 1, 1 } },
        { "gloss.color", KindleColor.BLACK },
        { "gloss.color.xormode", KindleColor.WHITE },
        { "gloss.pattern", "{0}{1,select,true{ ▼} other{}}" },
        { "gloss.padding.map", new float[] { .9f, .9f, .9f, .9f, 1f, 1f, 1f, 1f, 2.6f, 2.6f, 2.6f, 3.2f, 3.2f, 3.2f } },
        { "element.shrinkable.padding", pixVal(0.51f) }
    };

    CONTENTS_1072x1448_300 = new Object[][] {  };
    CONTENTS_758x1024_212 = new Object[][] {  };
    CONTENTS_600x800_167 = new Object[][] {  };
  }
}
