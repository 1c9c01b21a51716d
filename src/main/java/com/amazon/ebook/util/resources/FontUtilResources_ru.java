/*
 * Supplies Russian-locale font configuration as a ListResourceBundle backed by the static
 * FONT_CONTENTS table. The table holds the known language codes, per-language lists of fonts to
 * offer with a default font for each, lowercase font keys mapped to display names, and generic
 * family names to exclude. Font keys are lowercase and may contain spaces, and every key named in
 * an include list also has a display.name entry. The table also has display-name entries that no
 * list uses, such as mying hei s.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class FontUtilResources_ru extends ListResourceBundle {
    /**
     * Language-specific keys end in a code from languages.default. Exactly the ten codes in
     * matcher.languages.default have both a fonts.include and a fonts.default entry; the other six
     * codes have neither, leaving only the unsuffixed keys for them. For hi, mr, gu, ta and ml,
     * the include array is empty and the default is an empty string. fonts.other is the union of
     * the ja, zh-Hans, zh-Hant and ko include lists. The two default include lists hold the same
     * fonts, except that the noemberbold list drops the bold variant and moves condensed to the
     * end.
     */
    private static Object[][] FONT_CONTENTS = new Object[][] {
        { "languages.default", new String[] {
            "de",
            "fr",
            "en",
            "es",
            "it",
            "ko",
            "pt",
            "ja",
            "zh-Hans",
            "zh-Hant",
            "hi",
            "mr",
            "gu",
            "ta",
            "ml",
            "ar"
        }},
        { "matcher.languages.default", "ja,ko,zh-Hans,zh-Hant,hi,mr,gu,ta,ml,ar"},
        { "display.name.baskerville", "Baskerville"},
        { "display.name.futura", "Futura"},
        { "display.name.amazon ember", "Amazon Ember"},
        { "display.name.amazon ember bold", "Amazon Ember Bold"},
        { "display.name.bookerly", "Bookerly"},
        { "display.name.caecilia regular", "Caecilia"},
        { "display.name.helvetica neue lt", "Helvetica"},
        { "display.name.condensed", "Caecilia Condensed"},
        { "display.name.palatino", "Palatino"},
        { "display.name.opendyslexic", "OpenDyslexic"},
        { "display.name.diwan muna", "\u0645\u0646\u0649"}, //منى
        { "display.name.sakkal kitab", "صقال  كتاب"}, // صقال  كتاب
        { "display.name.stsong", "宋体"}, //宋体
        { "display.name.stheiti", "黑体"}, //黑体
        { "display.name.mying hei s", "黑体"}, //黑体
        { "display.name.stsongtc", "宋體"}, //宋體
        { "display.name.stheititc", "黑體"}, //黑體
        { "display.name.tbmincho", "明朝"}, //明朝
        { "display.name.tbgothic", "ゴシック"}, //ゴシック
        { "display.name.notoserifkr", "본명조"}, //본명조
        { "display.name.notosanskr", "본고딕"}, //본고딕
        { "exclusion.list", new String[] {
                "serif",
                "sans-serif",
                "sansserif",
                "sans",
                "dialog",
                "dialoginput",
                "code2000",
                "kindle symbol",
                "monospaced",
                "monospace",
                "kindleblackboxc",
                "kindle monospacesymbol"}},
        { "fonts.other", new String[] {
                "tbmincho",
                "tbgothic",
                "notoserifkr",
                "notosanskr",
                "stheiti",
                "stheititc",
                "stsong",
                "stsongtc",}},
        { "fonts.include.default", new String[] {
                "amazon ember",
                "condensed",
                "amazon ember bold",
                "futura",
                "baskerville",
                "helvetica neue lt",
                "bookerly",
                "opendyslexic",
                "caecilia regular",
                "palatino"}},
        { "fonts.include.default.noemberbold", new String[] {
                "amazon ember",
                "futura",
                "baskerville",
                "helvetica neue lt",
                "bookerly",
                "opendyslexic",
                "caecilia regular",
                "palatino",
                "condensed"}},
        { "fonts.include.ja", new String[] {
                "tbmincho",
                "tbgothic"}},
        { "fonts.include.zh-Hans", new String[] {
                "stsong",
                "stheiti",}},
        { "fonts.include.zh-Hant", new String[] {
                "stsongtc",
                "stheititc",}},
        { "fonts.include.ko", new String[] {
                "notoserifkr",
                "notosanskr",}},
        { "fonts.include.ar", new String[] {
                "diwan muna",
                "sakkal kitab",}},
        { "fonts.include.hi", new String[] {}},
        { "fonts.include.mr", new String[] {}},
        { "fonts.include.gu", new String[] {}},
        { "fonts.include.ta", new String[] {}},
        { "fonts.include.ml", new String[] {}},
        { "fonts.default.ja", "tbmincho" },
        { "fonts.default.zh-Hans", "stsong" },
        { "fonts.default.zh-Hant", "stheititc" },
        { "fonts.default.ko", "notosanskr" },
        { "fonts.default", "bookerly" },
        { "fonts.default.ar", "sakkal kitab"},
        { "fonts.default.hi", ""},
        { "fonts.default.mr", ""},
        { "fonts.default.gu", ""},
        { "fonts.default.ta", ""},
        { "fonts.default.ml", ""}
    };

    /**
     * Returns the same static FONT_CONTENTS array on every call, and ListResourceBundle builds its
     * key lookup from these pairs.
     */
    @Override
    protected Object[][] getContents() {
        return FONT_CONTENTS;
    }

}
