/*
 * Supplies text and layout resources for the pinyin layer. The default table holds menu and footer
 * labels, a footer downloading pattern, a paused label, a 14-entry line spacing offset map, a
 * gloss pattern and a gloss overlap padding built with pixVal. Each of the three variant tables
 * supplies only its own line spacing offset map.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinResources_sq extends KindleResourceBundle
{

    public PinyinResources_sq()
    {
        // The downloading pattern selects on argument 0: true gives a short text, any other value
        // a longer one naming Pinyin. Default offsets fall from 3 to 1.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "layer.menu.label", "08951\u300cP\u00eeny\u00efn\u300d"
            }, {
                "layer.footer.label", "44875\u300cP\u00ecny\u00edn\u300d"
            }, {
                "layer.footer.downloading.pattern",
                "15731\u300c{0,select,true{Downloading...} other{Downloading Pinyin...}}\u300d"
            }, {
                "layer.footer.paused.label", "40350\u300cD\u00f2wnl\u00f3\u00e1d P\u00e2\u00f9s\u00e9d...\u300d"
            }, {
                "layer.linespacing.offset.map", new int[] {
                3, 3, 3, 2, 2, 2, 2, 2, 1, 1,
                1, 1, 1, 1
            }
            }, {
                "gloss.pattern", "64837\u300c{0}{1,select,true{ \u25bc} other{}}\u300d"
            }, {
                "gloss.overlap.padding", new Integer(pixVal(2.64F))
            }
        });
        // Offsets are 3 for indexes 0 to 3, 2 up to index 10, then 1.
        CONTENTS_1072x1448_300 = (new Object[][] {
            {
                "layer.linespacing.offset.map", new int[] {
                3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 
                2, 1, 1, 1
                }
            }
        });
        // Offsets are 3 for indexes 0 to 4, 2 up to index 10, then 1.
        CONTENTS_758x1024_212 = (new Object[][] {
            {
                "layer.linespacing.offset.map", new int[] {
                3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 
                2, 1, 1, 1
                }
            }
        });
        // Offsets are 4 for indexes 0 to 3 and 3 up to index 7, then 2 to the end.
        CONTENTS_600x800_167 = (new Object[][] {
            {
                "layer.linespacing.offset.map", new int[] {
                4, 4, 4, 4, 3, 3, 3, 3, 2, 2, 
                2, 2, 2, 2
            }
            }
        });
    }
}
