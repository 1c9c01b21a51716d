/*
 * Supplies font configuration tables by assigning three inherited two-column tables, each row a
 * string key followed by its value, in the constructor of a resource bundle subclass. One table
 * holds a single list of names that appear in none of the font lists here. The other two tables
 * pair each fonts.list array with a fonts.display.list array of the same key suffix, and give one
 * fonts.default string per suffix. The two numbered tables are identical except for the zh-Hans
 * rows.
 */
package com.amazon.ebook.booklet.reader.sdk.content.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Declares no fields or methods of its own; its only work is the constructor filling the
 * superclass's three table fields, so whatever reads those fields gets these values once an
 * instance exists.
 */
public class FontPreferencesResources_fr extends KindleResourceBundle {

    /**
     * Each new instance reassigns all three fields with freshly built arrays, and the constructor
     * never reads them back, so their order here carries no dependency.
     */
    public FontPreferencesResources_fr() {
        // Holds one row whose value is an array of eight names; the trailing comma after the last
        // name adds no ninth element, as Java allows a trailing comma in array initializers. None
        // of these names appears in any fonts.list array in either numbered table.
        CONTENTS_DEFAULT = new Object[][] {
                {
                        "exclusion.list",
                        new String[] {
                                "Serif",
                                "Sans",
                                "Dialog",
                                "Code2000",
                                "Monospace",
                                "Kindle Symbol",
                                "KindleBlackboxC",
                                "Kindle MonospaceSymbol",
                        }
                },
        };

        // Values come in two types, String[] for the list keys and a plain String for the
        // fonts.default keys, so a reader must ask for the matching type. Each fonts.list array
        // lines up by index with the fonts.display.list array of the same suffix, and both have
        // the same length: for example, index 2 of the unsuffixed pair gives the default font in
        // fonts.list and its shorter display name, and the lowercase condensed entry at index 4
        // pairs with the fifth display name. Non-Latin display names are written as Unicode
        // escapes. Each fonts.default value is an entry of the fonts.list array with the same
        // suffix.
        CONTENTS_DPI_167 = new Object[][] {
                {
                        "fonts.list",
                        new String[] {
                                "Baskerville", "Futura", "Caecilia Regular", "Helvetica Neue LT", "condensed", "Palatino"
                        }
                },
                {
                        "fonts.display.list",
                        new String[] {
                                "Baskerville",
                                "Futura",
                                "Caecilia",
                                "Helvetica",
                                "Caecilia Condensed",
                                "Palatino"
                        }
                },
                {
                        "fonts.list.zh-Hans",
                        new String[] {
                                "Song S",
                                "MYing Hei S",
                        }
                },
                {
                        "fonts.display.list.zh-Hans",
                        new String[] {
                                "\u5b8b\u4f53", "\u9ed1\u4f53"
                        }
                },
                {
                        "fonts.list.zh-Hant",
                        new String[] {
                                "Song T",
                                "MYing Hei T",
                        }
                },
                {
                        "fonts.display.list.zh-Hant",
                        new String[] {
                                "\u5b8b\u9ad4", "\u9ed1\u9ad4"
                        }
                },
                {
                        "fonts.list.ja",
                        new String[] {
                                "TBMincho",
                                "TBGothic",
                        }
                },
                {
                        "fonts.display.list.ja",
                        new String[] {
                                "\u660e\u671d", "\u30b4\u30b7\u30c3\u30af"
                        }
                },
                {
                        "fonts.list.ko",
                        new String[] {
                                "HYMyeongJo",
                                "HYGothic",
                        }
                },
                {
                        "fonts.display.list.ko",
                        new String[] {
                                "\uba85\uc870\uccb4", "\uace0\ub515\uccb4"
                        }
                },
                {
                        "fonts.default",
                        "Caecilia Regular",
                },
                {
                        "fonts.default.zh-Hans",
                        "Song S",
                },
                {
                        "fonts.default.zh-Hant",
                        "MYing Hei T",
                },
                {
                        "fonts.default.ja",
                        "TBMincho",
                },
                {
                        "fonts.default.ko",
                        "HYMyeongJo",
                }
        };

        // Matches the previous table row for row except for zh-Hans, where both fonts.list and
        // fonts.display.list gain a third entry at index 2, keeping the two arrays equal in length
        // at 3. The zh-Hans default stays at index 0 of its list. Adding a font to one list means
        // adding its partner at the same index in the other, or the index pairing breaks.
        CONTENTS_DPI_212 = new Object[][] {
                {
                        "fonts.list",
                        new String[] {
                                "Baskerville", "Futura", "Caecilia Regular", "Helvetica Neue LT", "condensed", "Palatino"
                        }
                },
                {
                        "fonts.display.list",
                        new String[] {
                                "Baskerville",
                                "Futura",
                                "Caecilia",
                                "Helvetica",
                                "Caecilia Condensed",
                                "Palatino"
                        }
                },
                {
                        "fonts.list.zh-Hans",
                        new String[] {
                                "Song S",
                                "MYing Hei S",
                                "MKai PRC",
                        }
                },
                {
                        "fonts.display.list.zh-Hans",
                        new String[] {
                                "\u5b8b\u4f53", "\u9ed1\u4f53", "\u6977\u4f53"
                        }
                },
                {
                        "fonts.list.zh-Hant",
                        new String[] {
                                "Song T",
                                "MYing Hei T",
                        }
                },
                {
                        "fonts.display.list.zh-Hant",
                        new String[] {
                                "\u5b8b\u9ad4", "\u9ed1\u9ad4"
                        }
                },
                {
                        "fonts.list.ja",
                        new String[] {
                                "TBMincho",
                                "TBGothic",
                        }
                },
                {
                        "fonts.display.list.ja",
                        new String[] {
                                "\u660e\u671d", "\u30b4\u30b7\u30c3\u30af"
                        }
                },
                {
                        "fonts.list.ko",
                        new String[] {
                                "HYMyeongJo",
                                "HYGothic",
                        }
                },
                {
                        "fonts.display.list.ko",
                        new String[] {
                                "\uba85\uc870\uccb4", "\uace0\ub515\uccb4"
                        }
                },
                {
                        "fonts.default",
                        "Caecilia Regular",
                },
                {
                        "fonts.default.zh-Hans",
                        "Song S",
                },
                {
                        "fonts.default.zh-Hant",
                        "MYing Hei T",
                },
                {
                        "fonts.default.ja",
                        "TBMincho",
                },
                {
                        "fonts.default.ko",
                        "HYMyeongJo",
                }
        };
    }

}
