/*
 * Supplies font-preference tables for the "pt" bundle. For each script there is a keyed array of
 * font names to offer, a parallel array of labels to show for them, and one default font name,
 * plus a list of fonts to hide. The constructor fills three inherited tables. CONTENTS_DEFAULT
 * holds only the exclusion list, and the two DPI tables hold rows that match except for the
 * simplified Chinese lists. Nothing here is Portuguese text, and any code that pairs a list with
 * its display list depends on both arrays keeping the same length and order.
 */
package com.amazon.ebook.booklet.reader.sdk.content.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Keeps no per-instance state of its own; everything it exposes goes through the inherited tables
 * that the constructor assigns.
 */
public class FontPreferencesResources_pt extends KindleResourceBundle {
    // font  Strings
    private static final String FONTS_LIST_STR="fonts.list";
    /**
     * Its value is an array of labels that pairs index-for-index with the array under
     * "fonts.list", so LATIN_FONT_DISPLAY_LIST[2] labels LATIN_FONT_LIST[2].
     */
    private static final String FONTS_DISPLAY_LIST_STR="fonts.display.list";
    /**
     * Maps to a single font name rather than an array; in both DPI tables that name is entry 2 of
     * LATIN_FONT_LIST, so the default is one of the offered fonts.
     */
    private static final String FONTS_DEFAULT_STR="fonts.default";
    
    // zh-Hans
    private static final String FONTS_LIST_STR_zh_Hans="fonts.list.zh-Hans";
    /**
     * Each per-language key is the matching base key plus "." and a language tag, so "fonts.list"
     * becomes "fonts.list.zh-Hans". Adding a language needs all three keys and rows in both DPI
     * tables.
     */
    private static final String FONTS_DISPLAY_LIST_STR_zh_Hans="fonts.display.list.zh-Hans";
    private static final String FONTS_DEFAULT_STR_zh_Hans="fonts.default.zh-Hans";
    
    // zh-Hant
    private static final String FONTS_LIST_STR_zh_Hant="fonts.list.zh-Hant";
    /**
     * In both tables the traditional Chinese default is the second entry of its list, whereas the
     * simplified Chinese, Japanese and Korean defaults are the first entry of theirs.
     */
    private static final String FONTS_DISPLAY_LIST_STR_zh_Hant="fonts.display.list.zh-Hant";
    private static final String FONTS_DEFAULT_STR_zh_Hant="fonts.default.zh-Hant";
    
    // ja
    private static final String FONTS_LIST_STR_ja="fonts.list.ja";
    private static final String FONTS_DISPLAY_LIST_STR_ja="fonts.display.list.ja";
    private static final String FONTS_DEFAULT_STR_ja="fonts.default.ja";
    
    // ko
    private static final String FONTS_LIST_STR_ko="fonts.list.ko";
    private static final String FONTS_DISPLAY_LIST_STR_ko="fonts.display.list.ko";
    private static final String FONTS_DEFAULT_STR_ko="fonts.default.ko";
    
    // fonts to exclude from user interface
    private static final String exclusionL="exclusion.list";
    
    // This is the font list. Order is important
    private static final String[] LATIN_FONT_LIST=new String[] {
        "Baskerville",
        "Futura",
        "Caecilia Regular",
        "Helvetica Neue LT",
        "condensed",
        "Palatino"
    };
    
    // This is corresponding list. Order is important
    private static final String[] LATIN_FONT_DISPLAY_LIST=new String[] {
        "Baskerville",
        "Futura",
        "Caecilia",
        "Helvetica",
        "Caecilia Condensed",
        "Palatino"
    };
    
    // List of Chinese simplified fonts
    private static final String SIMPLIFIED_CHINESE_FONT_LIST_167[]=new String[] {
        "Song S",
        "MYing Hei S"
    };
    
    /**
     * Differs from the _167 list only by a third font appended at the end. Indexes 0 and 1 name
     * the same fonts in both tables, so an index below 2 means the same font whichever table is
     * used.
     */
    private static final String SIMPLIFIED_CHINESE_FONT_LIST_212[]=new String[] {
        "Song S",
        "MYing Hei S",
        "MKai PRC"
    };
    
    // This corresponding list. Order is important
    private static final String SIMPLIFIED_CHINESE_FONT_DISPLAY_LIST_167[]=new String[] {
        "\u5b8b\u4f53", //  SONG_TI
        "\u9ed1\u4f53", //  HEI_TI
    };
    
    /**
     * Three labels, one for each font in SIMPLIFIED_CHINESE_FONT_LIST_212. Removing a font from
     * one array but not the other would shift every label after it onto the wrong font.
     */
    private static final String SIMPLIFIED_CHINESE_FONT_DISPLAY_LIST_212[]=new String[] {
        "\u5b8b\u4f53", //  SONG_TI
        "\u9ed1\u4f53", //  HEI_TI
        "\u6977\u4f53" //  KAI_TI
    };
    
    // This is the list of Chinies Traditional fonts
    private static final String TRADITIONAL_CHINESE_FONT_LIST[]=new String[] {
        "Song T",
        "MYing Hei T"
    };
    
    // This corresponding list. Order is important
    private static final String TRADITIONAL_CHINESE_FONT_DISPLAY_LIST[]=new String[] {
        "\u5b8b\u9ad4", // SONG_TI
        "\u9ed1\u9ad4" // HEI_TI
    };
    
    // This is the list of Japanese fonts
    private static final String JAPANESE_FONT_LIST[]=new String[] {
        "TBMincho",
        "TBGothic"
    };
    
    // This corresponding list. Order is important
    private static final String JAPANESE_FONT_DISPLAY_LIST[]=new String[] {
        "\u660e\u671d",
        "\u30B4\u30B7\u30C3\u30AF",
    };
    
    
    // This is the list of Korean fonts
    private static final String KOREAN_FONT_LIST[]=new String[] {
        "HYMyeongJo",
        "HYGothic"
    };
    
    // This corresponding list. Order is important
    private static final String KOREAN_FONT_DISPLAY_LIST[]=new String[] {
        "\uBA85\uC870\uCCB4", // MYUNG_JO_TI
        "\uACE0\uB515\uCCB4" // CO_DIC_TI
    };
    
    // This is the list of fonts to exclude.
    private static final String exclusionOfFonts[]=new String[] 
    {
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
     * Assigns the inherited tables on every construction; the rows refer to the shared static
     * arrays, so all instances point at the same arrays.
     */
    public FontPreferencesResources_pt()
    {
        // Holds only the exclusion row; the font lists and defaults appear only in the two DPI
        // tables below.
        CONTENTS_DEFAULT= new Object[][]
        {
                {exclusionL, exclusionOfFonts}
        };
        // Each row is {key, value}, fifteen rows in all: ten list or display-list arrays and five
        // single default names.
        CONTENTS_DPI_167= new Object[][]
        {
                {FONTS_LIST_STR, LATIN_FONT_LIST},
                {FONTS_DISPLAY_LIST_STR, LATIN_FONT_DISPLAY_LIST},
                {FONTS_LIST_STR_zh_Hans, SIMPLIFIED_CHINESE_FONT_LIST_167},
                {FONTS_DISPLAY_LIST_STR_zh_Hans, SIMPLIFIED_CHINESE_FONT_DISPLAY_LIST_167},
                {FONTS_LIST_STR_zh_Hant, TRADITIONAL_CHINESE_FONT_LIST},
                {FONTS_DISPLAY_LIST_STR_zh_Hant, TRADITIONAL_CHINESE_FONT_DISPLAY_LIST},
                {FONTS_LIST_STR_ja, JAPANESE_FONT_LIST},
                {FONTS_DISPLAY_LIST_STR_ja, JAPANESE_FONT_DISPLAY_LIST},
                {FONTS_LIST_STR_ko, KOREAN_FONT_LIST},
                {FONTS_DISPLAY_LIST_STR_ko, KOREAN_FONT_DISPLAY_LIST},
                {FONTS_DEFAULT_STR,"Caecilia Regular"},
                {FONTS_DEFAULT_STR_zh_Hans,"Song S"},
                {FONTS_DEFAULT_STR_zh_Hant,"MYing Hei T"},
                {FONTS_DEFAULT_STR_ja,"TBMincho"},
                {FONTS_DEFAULT_STR_ko,"HYMyeongJo"}
        };
        // Identical to CONTENTS_DPI_167 except that the two zh-Hans list rows point at the
        // three-entry _212 arrays; the defaults are the same in both tables.
        CONTENTS_DPI_212= new Object[][]
        {
                {FONTS_LIST_STR, LATIN_FONT_LIST},
                {FONTS_DISPLAY_LIST_STR, LATIN_FONT_DISPLAY_LIST},
                {FONTS_LIST_STR_zh_Hans, SIMPLIFIED_CHINESE_FONT_LIST_212},
                {FONTS_DISPLAY_LIST_STR_zh_Hans, SIMPLIFIED_CHINESE_FONT_DISPLAY_LIST_212},
                {FONTS_LIST_STR_zh_Hant, TRADITIONAL_CHINESE_FONT_LIST},
                {FONTS_DISPLAY_LIST_STR_zh_Hant, TRADITIONAL_CHINESE_FONT_DISPLAY_LIST},
                {FONTS_LIST_STR_ja, JAPANESE_FONT_LIST},
                {FONTS_DISPLAY_LIST_STR_ja, JAPANESE_FONT_DISPLAY_LIST},
                {FONTS_LIST_STR_ko, KOREAN_FONT_LIST},
                {FONTS_DISPLAY_LIST_STR_ko, KOREAN_FONT_DISPLAY_LIST},
                {FONTS_DEFAULT_STR,"Caecilia Regular"},
                {FONTS_DEFAULT_STR_zh_Hans,"Song S"},
                {FONTS_DEFAULT_STR_zh_Hant,"MYing Hei T"},
                {FONTS_DEFAULT_STR_ja,"TBMincho"},
                {FONTS_DEFAULT_STR_ko,"HYMyeongJo"}
        };
    }
    
}
