/*
 * Japanese-locale settings for the pinyin gloss decorator: the font face, per-size lookup arrays,
 * colors, the gloss pattern and a padding value.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinDecoratorResources_ja extends KindleResourceBundle {
    public PinyinDecoratorResources_ja() {
        // font.size.map, letter.space.width, font.letter.spacing and gloss.padding.map each hold
        // fourteen entries, so one index picks a matching value from all four. At the last three
        // positions letter.space.width is zero and letter spacing is 1. gloss.color is black, with
        // white for the xormode variant.
        CONTENTS_DEFAULT=new Object[][]{{"font.face","Monospace"},{"font.size.map",new int[]{5,5,6,6,6,7,7,7,8,8,8,9,9,9}},{"letter.space.width",new float[]{10.340000f,9.480000f,10.770000f,8.620000f,11.640000f,9.050000f,9.050000f,9.050000f,8.620000f,8.620000f,8.620000f,0.000000f,0.000000f,0.000000f}},{"font.letter.spacing",new int[]{7,6,6,4,4,3,3,3,2,2,2,1,1,1}},{"gloss.color",KindleColor.BLACK},{"gloss.color.xormode",KindleColor.WHITE},{"gloss.pattern","{0}{1,select,true{ ▼} other{}}"},{"gloss.padding.map",new float[]{0.900000f,0.900000f,0.900000f,0.900000f,1.000000f,1.000000f,1.000000f,1.000000f,2.600000f,2.600000f,2.600000f,3.200000f,3.200000f,3.200000f}},{"element.shrinkable.padding",new Integer(pixVal(0.51f))}};
        CONTENTS_1072x1448_300=new Object[0][];
        CONTENTS_758x1024_212=new Object[0][];
        CONTENTS_600x800_167=new Object[0][];
    }
}
