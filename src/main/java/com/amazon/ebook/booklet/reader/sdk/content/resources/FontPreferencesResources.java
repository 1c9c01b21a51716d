/*
 * Fills three key-value tables held in fields inherited from the bundle base class: one shared
 * table with a font exclusion list, and one table each for 167 and 212 DPI with font names, their
 * display labels and default fonts. Each row is a key followed by its value, which is either a
 * String array or a single String. Keys for one language add a suffix such as zh-Hans or ja, and
 * keys without a suffix hold the general values.
 */
package com.amazon.ebook.booklet.reader.sdk.content.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Font preference resources: an exclusion list plus font lists and defaults per screen DPI.
 */
public class FontPreferencesResources extends KindleResourceBundle {

    /**
     * The constructor assigns the inherited fields directly, so the tables are filled as soon as
     * an instance is built.
     */
    public FontPreferencesResources() {
        // This table holds only the exclusion list, and neither DPI table repeats that key.
        CONTENTS_DEFAULT = new Object[][] {
                { "exclusion.list", new String[] { "Serif", "Sans", "Dialog", "Code2000", "Monospace", "Kindle Symbol", "KindleBlackboxC", "Kindle MonospaceSymbol",} },
        };

        // Each display list is as long as its fonts list, so position i in one lines up with
        // position i in the other. Each default names a font from the matching list, so keep both
        // rules when adding fonts.
        CONTENTS_DPI_167 = new Object[][] {
              {"fonts.list",  new String[] {"Caecilia Regular", "Helvetica Neue LT", "condensed",}},
              {"fonts.display.list", new String[] {"Caecilia", "Helvetica", "Caecilia Condensed",}},
              {"fonts.list.zh-Hans",  new String[] {"MYing Hei S",}},
              {"fonts.display.list.zh-Hans", new String[] {"\u9ed1\u4f53",}},
              {"fonts.list.zh-Hant", new String[] {"MYing Hei T"}},
              {"fonts.display.list.zh-Hant", new String[] {"\u9ed1\u9ad4",}},
              {"fonts.list.ja", new String[] {"TBGothic",}},
              {"fonts.display.list.ja", new String[] {"\u30b4\u30b7\u30c3\u30af",}},
              {"fonts.list.ko", new String[] {"HYGothic",}},
              {"fonts.display.list.ko", new String[] {"\uace0\ub515\uccb4",}},
              {"fonts.default", "Caecilia Regular"},
              {"fonts.default.zh-Hans", "MYing Hei S"},
              {"fonts.default.zh-Hant", "MYing Hei T"},
              {"fonts.default.ja", "TBGothic"},
              {"fonts.default.ko", "HYGothic"} ,
        };

        // This table offers more fonts per language than the 167 table, and its zh-Hans, ja and ko
        // defaults differ from that table's. The same length and default rules apply here.
        CONTENTS_DPI_212 = new Object[][] {
                {"fonts.list",  new String[] {"Baskerville","Futura", "Caecilia Regular", "Helvetica Neue LT", "condensed", "Palatino",}},
                {"fonts.display.list", new String[] {"Baskerville","Futura", "Caecilia", "Helvetica", "Caecilia Condensed", "Palatino",}},
                {"fonts.list.zh-Hans",  new String[] {"Song S", "MYing Hei S", "MKai PRC",}},
                {"fonts.display.list.zh-Hans", new String[] {"\u5b8b\u4f53", "\u9ed1\u4f53", "\u6977\u4f53",}},
                {"fonts.list.zh-Hant", new String[] {"Song T", "MYing Hei T"}},
                {"fonts.display.list.zh-Hant", new String[] {"\u5b8b\u9ad4", "\u9ed1\u9ad4",}},
                {"fonts.list.ja", new String[] {"TBMincho", "TBGothic",}},
                {"fonts.display.list.ja", new String[] {"\u660e\u671d", "\u30b4\u30b7\u30c3\u30af",}},
                {"fonts.list.ko", new String[] {"HYMyeongJo", "HYGothic",}},
                {"fonts.display.list.ko", new String[] {"\uba85\uc870\uccb4", "\uace0\ub515\uccb4",}},
                {"fonts.default", "Caecilia Regular"},
                {"fonts.default.zh-Hans", "Song S"},
                {"fonts.default.zh-Hant", "MYing Hei T"},
                {"fonts.default.ja", "TBMincho"},
                {"fonts.default.ko", "HYMyeongJo"}
        };
    }
}
