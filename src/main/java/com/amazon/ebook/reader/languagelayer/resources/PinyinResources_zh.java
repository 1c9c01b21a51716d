/*
 * Holds the Chinese labels, message patterns and layout numbers for the pinyin layer's menu,
 * footer and gloss text. The default table gives every key, and each resolution table gives only
 * layer.linespacing.offset.map.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PinyinResources_zh extends KindleResourceBundle {

    public PinyinResources_zh() {
        CONTENTS_DEFAULT = new Object[][] {
            { "layer.menu.label", "生字注音" },
            { "layer.footer.label", "生字注音" },
            { "layer.footer.downloading.pattern", "{0,select,true{正在加载…} other{正在下载【生字注音】…}}" },
            { "layer.footer.paused.label", "下载已暂停…" },
            { "layer.linespacing.offset.map", new int[] { 3,3,3,2,2,2,2,2,1,1,1,1,1,1 } },
            { "gloss.pattern", "{0}{1,select,true{ ▼} other{}}" },
            { "gloss.overlap.padding", new Integer(pixVal(2.64f)) }
        };

        CONTENTS_1072x1448_300 = new Object[][] {
            { "layer.linespacing.offset.map", new int[] { 3,3,3,3,2,2,2,2,2,2,2,1,1,1 } }
        };

        CONTENTS_758x1024_212 = new Object[][] {
            { "layer.linespacing.offset.map", new int[] { 3,3,3,3,3,2,2,2,2,2,2,1,1,1 } }
        };

        // This map has the largest values, starting at 4 and ending at 2 rather than 1.
        CONTENTS_600x800_167 = new Object[][] {
            { "layer.linespacing.offset.map", new int[] { 4,4,4,4,3,3,3,3,2,2,2,2,2,2 } }
        };
    }
}
