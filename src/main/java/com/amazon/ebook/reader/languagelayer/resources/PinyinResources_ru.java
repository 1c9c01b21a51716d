/*
 * Supplies the Russian labels, footer patterns, gloss pattern and line-spacing offset tables for
 * the Pinyin language layer. The constructor fills the inherited default table and three
 * resolution tables, and each resolution table holds only its own layer.linespacing.offset.map.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Pinyin language layer resource bundle for Russian
 */
public class PinyinResources_ru extends KindleResourceBundle {

    public PinyinResources_ru()
    {
        // The downloading pattern shows the short text when argument 0 is true and the longer one
        // otherwise. gloss.pattern appends " ▼" when argument 1 is true, so ("dú", true) gives "dú
        // ▼" and ("dú", false) gives "dú".
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "layer.menu.label", "Пиньинь"
            }, {
                "layer.footer.label", "Пиньинь"
            }, {
                "layer.footer.downloading.pattern", "{0,select,true{Загрузка...} other{Загрузка пиньиня...}}"
            }, {
                "layer.footer.paused.label", "Загрузка приостановлена..."
            }, {
                "layer.linespacing.offset.map", new int[] {
                    3, 3, 3, 2, 2, 2, 2, 2, 1, 1, 
                    1, 1, 1, 1
                }
            }, {
                "gloss.pattern", "{0}{1,select,true{ ▼} other{}}"
            }, {
                "gloss.overlap.padding", new Integer(pixVal(2.64F))
            }
        });
        // Every offset map has 14 entries, and no entry is larger than the one before it. This one
        // keeps 3 for four entries, where the default keeps 3 for three.
        CONTENTS_1072x1448_300 = (new Object[][] {
            {
                "layer.linespacing.offset.map", new int[] {
                    3, 3, 3, 3, 2, 2, 2, 2, 2, 2, 
                    2, 1, 1, 1
                }
            }
        });
        CONTENTS_758x1024_212 = (new Object[][] {
            {
                "layer.linespacing.offset.map", new int[] {
                    3, 3, 3, 3, 3, 2, 2, 2, 2, 2, 
                    2, 1, 1, 1
                }
            }
        });
        // This table holds the largest values of any table, running from 4 down to 2.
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
