/*
 * Supplies font-preference data for the German bundle as three key/value tables that the
 * constructor assigns to fields inherited from KindleResourceBundle. Each language gets a pair of
 * parallel arrays, internal font names and display names, plus one default font string.
 */
package com.amazon.ebook.booklet.reader.sdk.content.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontPreferencesResources_de extends KindleResourceBundle
{
    /**
     * Builds the tables anew on each construction. Nothing here reads them back, so which table a
     * lookup consults is left to the base class.
     */
    public FontPreferencesResources_de()
    {
        // Only this table carries exclusion.list, and it has no fonts keys. The two tables below
        // have no exclusion.list.
        CONTENTS_DEFAULT = new Object[][]
           { {"exclusion.list", new String[] { "Serif", "Sans", "Dialog", "Code2000", "Monospace", "Kindle Symbol", "KindleBlackboxC", "Kindle MonospaceSymbol" } }

           };
        // In each fonts.list/fonts.display.list pair, index i of the display array labels index i
        // of the internal array, so both must keep the same length and order; index 4, for
        // example, maps "condensed" to "Caecilia Condensed". List values are String arrays while
        // fonts.default values are plain Strings, so each must be read with the matching type.
        // Each default is an entry of its language's list: the untagged default is index 2,
        // zh-Hant's is index 1, and the rest are index 0.
        CONTENTS_DPI_167 = new Object[][]
           { {"fonts.list",                 new String[] { "Baskerville", "Futura", "Caecilia Regular", "Helvetica Neue LT", "condensed", "Palatino" } }
           , {"fonts.display.list",         new String[] { "Baskerville", "Futura", "Caecilia", "Helvetica", "Caecilia Condensed", "Palatino" } }

           , {"fonts.list.zh-Hans",         new String[] { "Song S",            "MYing Hei S" } }
           , {"fonts.display.list.zh-Hans", new String[] { "\u5B8B\u4F53",               "\u9ED1\u4F53" } }

           , {"fonts.list.zh-Hant",         new String[] { "Song T",               "MYing Hei T" } }
           , {"fonts.display.list.zh-Hant", new String[] { "\u5B8B\u9AD4",               "\u9ED1\u9AD4" } }

           , {"fonts.list.ja",              new String[] { "TBMincho",             "TBGothic"  } }
           , {"fonts.display.list.ja",      new String[] { "\u660E\u671D",     "\u30B4\u30B7\u30C3\u30AF"  } }

           , {"fonts.list.ko",              new String[] { "HYMyeongJo",             "HYGothic"  } }
           , {"fonts.display.list.ko",      new String[] { "\uBA85\uC870\uCCB4",     "\uACE0\uB515\uCCB4"  } }

           , {"fonts.default",              "Caecilia Regular"  }
           , {"fonts.default.zh-Hans",      "Song S"                 }
           , {"fonts.default.zh-Hant",      "MYing Hei T"               }
           , {"fonts.default.ja",           "TBMincho"                   }
           , {"fonts.default.ko",           "HYMyeongJo"                   }
           };
           // Same rows as the previous table except that the zh-Hans pair gains a third entry,
           // "MKai PRC", keeping both arrays at equal length; the zh-Hans default stays "Song S".
           CONTENTS_DPI_212 = new Object[][]
           { {"fonts.list",                 new String[] { "Baskerville", "Futura", "Caecilia Regular", "Helvetica Neue LT", "condensed", "Palatino" } }
           , {"fonts.display.list",         new String[] { "Baskerville", "Futura", "Caecilia", "Helvetica", "Caecilia Condensed", "Palatino" } }

           , {"fonts.list.zh-Hans",         new String[] { "Song S",            "MYing Hei S", "MKai PRC" } }
           , {"fonts.display.list.zh-Hans", new String[] { "\u5B8B\u4F53",               "\u9ED1\u4F53", "\u6977\u4F53" } }

           , {"fonts.list.zh-Hant",         new String[] { "Song T",               "MYing Hei T" } }
           , {"fonts.display.list.zh-Hant", new String[] { "\u5B8B\u9AD4",               "\u9ED1\u9AD4" } }

           , {"fonts.list.ja",              new String[] { "TBMincho",             "TBGothic"  } }
           , {"fonts.display.list.ja",      new String[] { "\u660E\u671D",     "\u30B4\u30B7\u30C3\u30AF"  } }

           , {"fonts.list.ko",              new String[] { "HYMyeongJo",             "HYGothic"  } }
           , {"fonts.display.list.ko",      new String[] { "\uBA85\uC870\uCCB4",     "\uACE0\uB515\uCCB4"  } }

           , {"fonts.default",              "Caecilia Regular"  }
           , {"fonts.default.zh-Hans",      "Song S"                 }
           , {"fonts.default.zh-Hant",      "MYing Hei T"               }
           , {"fonts.default.ja",           "TBMincho"                   }
           , {"fonts.default.ko",           "HYMyeongJo"                   }
           };

    }

}
