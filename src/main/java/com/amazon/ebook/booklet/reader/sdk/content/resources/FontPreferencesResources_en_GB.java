/*
 * Supplies British English font settings as key/value tables: a default table holding only an
 * exclusion list of font names, and two further tables, one for each pixel-density tag in the
 * field names. Each of those two tables lists selectable font names, their display labels and a
 * default font, both overall and for each of the language tags zh-Hans, zh-Hant, ja and ko. The
 * constructor only assigns the three inherited fields, and reading or choosing among them is left
 * to the superclass.
 */
package com.amazon.ebook.booklet.reader.sdk.content.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontPreferencesResources_en_GB extends KindleResourceBundle
{

    /**
     * Each table row is a two-element array of a String key and a value that is either a String[]
     * or a single String, so whoever reads a key must expect the type that key uses here.
     */
    public FontPreferencesResources_en_GB()
    {
        // The "exclusion.list" key appears only in this table; neither density table defines it.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "exclusion.list", new String[] {
                    "Serif", "Sans", "Dialog", "Code2000", "Monospace", "Kindle Symbol", "KindleBlackboxC",
                    "Kindle MonospaceSymbol"
                }
            }
        });
        // In each table, "fonts.list" and "fonts.display.list" with the same language suffix are
        // matched by position and have equal lengths, here three and three, so "condensed" at
        // index 2 is shown with the label at index 2. Adding a font means adding to both arrays at
        // the same index.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "fonts.list", new String[] {
                    "Caecilia Regular", "Helvetica Neue LT", "condensed"
                }
            }, {
                "fonts.display.list", new String[] {
                    "Caecilia", "Helvetica", "Caecilia Condensed"
                }
            }, {
                "fonts.list.zh-Hans", new String[] {
                    "MYing Hei S"
                }
            }, {
                "fonts.display.list.zh-Hans", new String[] {
                    "\u9ed1\u4f53"
                }
            }, {
                "fonts.list.zh-Hant", new String[] {
                    "MYing Hei T"
                }
            }, {
                "fonts.display.list.zh-Hant", new String[] {
                    "\u9ed1\u9ad4"
                }
            }, {
                "fonts.list.ja", new String[] {
                    "TBGothic"
                }
            }, {
                "fonts.display.list.ja", new String[] {
                    "ゴシック"
                }
            }, {
                "fonts.list.ko", new String[] {
                    "HYGothic"
                }
            }, {
                "fonts.display.list.ko", new String[] {
                    "고딕체"
                }
            }, {
                "fonts.default", "Caecilia Regular"
            }, {
                "fonts.default.zh-Hans", "MYing Hei S"
            }, {
                "fonts.default.zh-Hant", "MYing Hei T"
            }, {
                "fonts.default.ja", "TBGothic"
            }, {
                "fonts.default.ko", "HYGothic"
            }
        });
        // Offers a longer choice than the other density table, six base fonts against three and up
        // to three per language tag against one, while the "fonts.default" value is the same in
        // both.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "fonts.list", new String[] {
                    "Baskerville", "Futura", "Caecilia Regular", "Helvetica Neue LT", "condensed", "Palatino"
                }
            }, {
                "fonts.display.list", new String[] {
                    "Baskerville", "Futura", "Caecilia", "Helvetica", "Caecilia Condensed", "Palatino"
                }
            }, {
                "fonts.list.zh-Hans", new String[] {
                    "Song S", "MYing Hei S", "MKai PRC"
                }
            }, {
                "fonts.display.list.zh-Hans", new String[] {
                    "宋体", "黑体", "楷体"
                }
            }, {
                "fonts.list.zh-Hant", new String[] {
                    "Song T", "MYing Hei T"
                }
            }, {
                "fonts.display.list.zh-Hant", new String[] {
                    "宋體", "黑體"
                }
            }, {
                "fonts.list.ja", new String[] {
                    "TBMincho", "TBGothic"
                }
            }, {
                "fonts.display.list.ja", new String[] {
                    "明朝", "ゴシック"
                }
            }, {
                "fonts.list.ko", new String[] {
                    "HYMyeongJo", "HYGothic"
                }
            }, {
                "fonts.display.list.ko", new String[] {
                    "명조체", "고딕체"
                }
            }, {
                "fonts.default", "Caecilia Regular"
            }, {
                "fonts.default.zh-Hans", "stsong"
            }, {
                "fonts.default.zh-Hant", "MYing Hei T"
            }, {
                "fonts.default.ja", "TBMincho"
            }, {
                "fonts.default.ko", "HYMyeongJo"
            }
        });
    }
}
