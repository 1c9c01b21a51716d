/*
 * Supplies one resource table for pinyin gloss decoration. It holds a font face, four 14-entry
 * maps (font size, letter-space width, letter spacing and gloss padding), black and white gloss
 * colors, a gloss format pattern and a shrinkable padding built with pixVal. Only the default
 * table has entries.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinDecoratorResources_sq extends KindleResourceBundle
{

    public PinyinDecoratorResources_sq()
    {
        // Font sizes rise from 5 to 9 across the map while letter spacing falls from 7 to 1, and
        // the last three space widths are 0.0F. In the gloss pattern, argument 1 equal to true
        // appends a space and a down triangle after argument 0.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "font.face", "36236\u300cM\u00f5n\u00f6sp\u00e0c\u00eb\u300d"
            }, {
                "font.size.map", new int[] {
                5, 5, 6, 6, 6, 7, 7, 7, 8, 8, 
                8, 9, 9, 9
            }
            }, {
                "letter.space.width", new float[] {
                10.34F, 9.48F, 10.77F, 8.62F, 11.64F, 9.05F, 9.05F, 9.05F, 8.62F, 8.62F, 
                8.62F, 0.0F, 0.0F, 0.0F
            }
            }, {
                "font.letter.spacing", new int[] {
                7, 6, 6, 4, 4, 3, 3, 3, 2, 2, 
                2, 1, 1, 1
            }
            }, {
                "gloss.color", KindleColor.BLACK
            }, {
                "gloss.color.xormode", KindleColor.WHITE
            }, {
                "gloss.pattern", "56490\u300c{0}{1,select,true{ \u25bc} other{}}\u300d"
            }, { 
                "gloss.padding.map", new float[] {
                0.9F, 0.9F, 0.9F, 0.9F, 1.0F, 1.0F, 1.0F, 1.0F, 2.6F, 2.6F,
                2.6F, 3.2F, 3.2F, 3.2F
            }
            }, {
                "element.shrinkable.padding", new Integer(pixVal(0.51F))
            }
        });

        // These three variant tables are empty, so they define no entries of their own.
        CONTENTS_1072x1448_300 = (new Object[0][0]);

        CONTENTS_758x1024_212 = (new Object[0][0]);

        CONTENTS_600x800_167 = (new Object[0][0]);
    }
}
