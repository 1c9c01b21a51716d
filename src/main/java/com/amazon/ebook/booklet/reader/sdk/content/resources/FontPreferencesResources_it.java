/*
 * Supplies Italian-locale font preference data as three key-to-value tables that the constructor
 * assigns to fields inherited from the base bundle class. The default table holds only a font
 * exclusion list. The two tables named for 167 and 212 DPI hold the selectable font lists, their
 * display names and a default font per language. The base class, not this code, decides which
 * table a lookup reads. Keys for Chinese, Japanese and Korean add a language suffix such as
 * zh-Hans or ko to the plain key.
 */
package com.amazon.ebook.booklet.reader.sdk.content.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontPreferencesResources_it extends KindleResourceBundle
{

    /**
     * Each instance builds its own arrays here, and the class has no other members, so a lookup
     * through this bundle only sees what this constructor assigns.
     */
    public FontPreferencesResources_it()
    {
        // The default table carries a single key, listing eight font names for exclusion. It has
        // no fonts.list entry, so within these tables the font lists come only from a DPI table.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "exclusion.list", new String[]
                    {
                        "Serif", "Sans", "Dialog", "Code2000", "Monospace", "Kindle Symbol", "KindleBlackboxC", "Kindle MonospaceSymbol"
                    }
            }
        });
        // Each fonts.list array lines up position by position with its fonts.display.list array:
        // index 2 pairs Caecilia Regular with the label Caecilia, and index 4 pairs the entry
        // condensed with Caecilia Condensed. Every default names a member of the matching list,
        // but zh-Hant defaults to its second entry, MYing Hei T, while the other languages default
        // to their first. The CJK display names are Unicode escapes. Keep each display array the
        // same length as its list when editing.
        CONTENTS_DPI_167 = (new Object[][] {
            {
                "fonts.list", new String[]
                    {
                        "Baskerville", "Futura", "Caecilia Regular", "Helvetica Neue LT", "condensed", "Palatino"
                    }
            }, {
                "fonts.display.list", new String[]
                    {
                        "Baskerville", "Futura", "Caecilia", "Helvetica", "Caecilia Condensed", "Palatino"
                    }
            }, {
                "fonts.list.zh-Hans", new String[]
                    {
                        "Song S", "MYing Hei S"
                    }
            }, {
                "fonts.display.list.zh-Hans", new String[]
                    {
                        "\u5B8B\u4F53", "\u9ED1\u4F53"
                    }
            }, {
                "fonts.list.zh-Hant", new String[]
                    {
                        "Song T", "MYing Hei T"
                    }
            }, {
                "fonts.display.list.zh-Hant", new String[]
                    {
                        "\u5B8B\u9AD4", "\u9ED1\u9AD4"
                    }
            }, {
                "fonts.list.ja", new String[]
                    {
                        "TBMincho", "TBGothic"
                    }
            }, {
                "fonts.display.list.ja", new String[]
                    {
                        "\u660E\u671D", "\u30B4\u30B7\u30C3\u30AF"
                    }
            }, {
                "fonts.list.ko", new String[]
                    {
                        "HYMyeongJo", "HYGothic"
                    }
            }, {
                "fonts.display.list.ko", new String[]
                    {
                        "\uBA85\uC870\uCCB4", "\uACE0\uB515\uCCB4"
                    }
            }, {
                "fonts.default", "Caecilia Regular"
            }, {
                "fonts.default.zh-Hans", "Song S"
            }, {
                "fonts.default.zh-Hant", "MYing Hei T"
            }, {
                "fonts.default.ja", "TBMincho"
            }, {
                "fonts.default.ko", "HYMyeongJo"
            }
        });
        // Matches the 167 DPI table key for key except fonts.list.zh-Hans and its display list,
        // which gain a third entry, MKai PRC, at index 2 with its own escaped label. A change to
        // any other key must be made in both tables to keep them alike.
        CONTENTS_DPI_212 = (new Object[][] {
            {
                "fonts.list", new String[]
                    {
                        "Baskerville", "Futura", "Caecilia Regular", "Helvetica Neue LT", "condensed", "Palatino"
                    }
            }, {
                "fonts.display.list", new String[]
                    {
                        "Baskerville", "Futura", "Caecilia", "Helvetica", "Caecilia Condensed", "Palatino"
                    }
            }, {
                "fonts.list.zh-Hans", new String[]
                    {
                        "Song S", "MYing Hei S", "MKai PRC"
                    }
            }, {
                "fonts.display.list.zh-Hans", new String[]
                    {
                        "\u5B8B\u4F53", "\u9ED1\u4F53", "\u6977\u4F53"
                    }
            }, {
                "fonts.list.zh-Hant", new String[]
                    {
                        "Song T", "MYing Hei T"
                    }
            }, {
                "fonts.display.list.zh-Hant", new String[]
                    {
                        "\u5B8B\u9AD4", "\u9ED1\u9AD4"
                    }
            }, {
                "fonts.list.ja", new String[]
                    {
                        "TBMincho", "TBGothic"
                    }
            }, {
                "fonts.display.list.ja", new String[]
                    {
                        "\u660E\u671D", "\u30B4\u30B7\u30C3\u30AF"
                    }
            }, {
                "fonts.list.ko", new String[]
                    {
                        "HYMyeongJo", "HYGothic"
                    }
            }, {
                "fonts.display.list.ko", new String[]
                    {
                        "\uBA85\uC870\uCCB4", "\uACE0\uB515\uCCB4"
                    }
            }, {
                "fonts.default", "Caecilia Regular"
            }, {
                "fonts.default.zh-Hans", "Song S"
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
