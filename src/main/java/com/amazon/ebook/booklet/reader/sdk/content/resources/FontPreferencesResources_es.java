/*
 * Builds the Spanish-locale font tables: which fonts are hidden from selection, which fonts each
 * script offers along with the labels shown for them, and which font is the default. The
 * constructor fills local arrays and then assigns three inherited Object[][] tables of key/value
 * pairs. One table holds only the exclusion list. The other two are density-specific and share the
 * same arrays, except for the Simplified Chinese entries. Keys for other scripts carry a suffix
 * such as zh-Hans, zh-Hant, ja or ko.
 */
package com.amazon.ebook.booklet.reader.sdk.content.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Spanish font preference resources.
 */
public class FontPreferencesResources_es extends KindleResourceBundle
{

    /**
     * Does all its work in the body; the class has no other members, so the tables exist only once
     * this constructor has run.
     */
    public FontPreferencesResources_es()
    {
        // The CONTENTS_* tables are assigned only after this call returns, so any read of them
        // inside the superclass constructor finds whatever they held before.
        super();

        /**
         * Fonts that are used on the device but not offered to the user for selection.
         */
        String listExclusion[] = new String[] {
            "Serif",
            "Sans",
            "Dialog",
            "Code2000",
            "Monospace",
            "Kindle Symbol",
            "KindleBlackboxC",
            "Kindle MonospaceSymbol"
        };

        /**
         * fonts.list: the font names used for rendering.
         * fonts.display.list: the font names shown to the user; entries correspond 1:1 with fonts.list.
         * fonts.default: the default font.
         */
        String fontsList[] = new String[] {
            "Baskerville",
            "Futura",
            "Caecilia Regular",
            "Helvetica Neue LT",
            "condensed",
            "Palatino"
        };

        // Matched to fontsList by index, so reordering one array without the other mislabels
        // fonts: index 2 "Caecilia Regular" is shown as "Caecilia", and index 4 "condensed" as
        // "Caecilia Condensed".
        String fontsListDisplay[] = new String[] {
            "Baskerville",
            "Futura",
            "Caecilia",
            "Helvetica",
            "Caecilia Condensed",
            "Palatino"
        };

        // Holds a rendering name taken from fontsList, not the display label "Caecilia".
        String fontsDefault =  "Caecilia Regular";


        /**
         * SIMPLIFIED CHINESE
         *
         */

        String fontsListCmn[] = new String[] {
            "Song S",
            "MYing Hei S"
        };

        // Two labels for the two Simplified Chinese fonts above, in the same order.
        String fontsListCmnDisplay[] = new String[] {
            "\u5b8b\u4f53",
            "\u9ed1\u4f53"
        };

        /* the 212 dpi resources additionally offer the Kai font */
        String fontsListCmnLarge[] = new String[] {
            "Song S",
            "MYing Hei S",
            "MKai PRC"
        };

        // Three labels, one for each entry of fontsListCmnLarge, with the third labelling "MKai
        // PRC".
        String fontsListCmnLargeDisplay[] = new String[] {
            "\u5b8b\u4f53",
            "\u9ed1\u4f53",
            "\u6977\u4f53"
        };

        // "Song S" appears in both Simplified Chinese lists, so this one default holds for both
        // densities.
        String fontsDefaultCmn = "Song S";


        /**
         * TRADITIONAL CHINESE
         *
         */

        String fontsListTwn[] =
            new String[] {
                "Song T",
                "MYing Hei T"
            };

        String fontsListTwnDisplay[] =
            new String[] {
                "\u5b8b\u9ad4",
                "\u9ed1\u9ad4"
            };

        // Picks the second Traditional Chinese entry, unlike the other scripts, whose defaults are
        // their first entry.
        String fontsDefaultTwn = "MYing Hei T";


        /**
         * JAPANESE
         *
         */

        String fontsListJpn[] = new String[] {
            "TBMincho",
            "TBGothic"
        };

        String fontsListJpnDisplay[] = new String[] {
            "\u660e\u671d",
            "\u30b4\u30b7\u30c3\u30af"
        };

        String fontsDefaultJpn = "TBMincho";


        /**
         * KOREAN
         *
         */

        String fontsListKor[] = new String[] {
            "HYMyeongJo",
            "HYGothic"
        };

        String fontsListKorDisplay[] = new String[] {
            "\uBA85\uC870\uCCB4",
            "\uACE0\uB515\uCCB4"
        };

        String fontsDefaultKor = "HYMyeongJo";


        /**************************************************************************/
        CONTENTS_DEFAULT = new Object[][] {
            {"exclusion.list", listExclusion}
        };

        // Both density tables point at the same array objects, so a change to a shared array such
        // as fontsList shows up in both.
        CONTENTS_DPI_167 = new Object[][] {
            {"fonts.list",                    fontsList},
            {"fonts.display.list",            fontsListDisplay},
            {"fonts.list.zh-Hans",            fontsListCmn},
            {"fonts.display.list.zh-Hans",    fontsListCmnDisplay},
            {"fonts.list.zh-Hant",            fontsListTwn},
            {"fonts.display.list.zh-Hant",    fontsListTwnDisplay},
            {"fonts.list.ja",                 fontsListJpn},
            {"fonts.display.list.ja",         fontsListJpnDisplay},
            {"fonts.list.ko",                 fontsListKor},
            {"fonts.display.list.ko",         fontsListKorDisplay},
            {"fonts.default",                 fontsDefault},
            {"fonts.default.zh-Hans",         fontsDefaultCmn},
            {"fonts.default.zh-Hant",         fontsDefaultTwn},
            {"fonts.default.ja",              fontsDefaultJpn},
            {"fonts.default.ko",              fontsDefaultKor}
        };

        // Matches CONTENTS_DPI_167 key for key; only the two zh-Hans rows differ, pointing at the
        // three-font lists.
        CONTENTS_DPI_212 = new Object[][] {
            {"fonts.list",                    fontsList},
            {"fonts.display.list",            fontsListDisplay},
            {"fonts.list.zh-Hans",            fontsListCmnLarge},
            {"fonts.display.list.zh-Hans",    fontsListCmnLargeDisplay},
            {"fonts.list.zh-Hant",            fontsListTwn},
            {"fonts.display.list.zh-Hant",    fontsListTwnDisplay},
            {"fonts.list.ja",                 fontsListJpn},
            {"fonts.display.list.ja",         fontsListJpnDisplay},
            {"fonts.list.ko",                 fontsListKor},
            {"fonts.display.list.ko",         fontsListKorDisplay},
            {"fonts.default",                 fontsDefault},
            {"fonts.default.zh-Hans",         fontsDefaultCmn},
            {"fonts.default.zh-Hant",         fontsDefaultTwn},
            {"fonts.default.ja",              fontsDefaultJpn},
            {"fonts.default.ko",              fontsDefaultKor}
        };

    }

}
