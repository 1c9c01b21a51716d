/*
 * Configures font choices for the Japanese locale: the languages that have font settings, display
 * names for lower-case font ids, ids to exclude, per-language include lists and per-language
 * default fonts. Values are String arrays, comma-joined strings or plain strings, so each key must
 * be fetched as its matching type or the cast fails. Per-language keys are built by adding a
 * language code such as ja or zh-Hans to a base name. getContents hands the static table over
 * unchanged.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class FontUtilResources_ja extends ListResourceBundle {
    /**
     * languages.default lists 16 codes, while matcher.languages.default holds 10 of them as one
     * comma-separated string. The display.name keys use the same lower-case ids as the font lists,
     * spaces included, and stheiti and mying hei s share the name 黑体. fonts.other holds exactly
     * the eight ids from the ja, zh-Hans, zh-Hant and ko include lists.
     * fonts.include.default.noemberbold is fonts.include.default without amazon ember bold, with
     * condensed moved to the end. Only ja, zh-Hans, zh-Hant, ko, ar, hi, mr, gu, ta and ml have
     * their own fonts.include and fonts.default keys; de, fr, en, es, it and pt do not. For hi,
     * mr, gu, ta and ml the include list is empty and the default is an empty string.
     */
    private static Object [][] contents =
    {
        {"languages.default",  new String[] {"de", "fr", "en", "es", "it",
                                             "ko", "pt", "ja", "zh-Hans",
                                             "zh-Hant", "hi", "mr", "gu", "ta", "ml", "ar"} },
        {"matcher.languages.default", "ja,ko,zh-Hans,zh-Hant,hi,mr,gu,ta,ml,ar"},
        {"display.name.baskerville", "Baskerville"},
        {"display.name.futura", "Futura"},
        {"display.name.amazon ember", "Amazon Ember"},
        {"display.name.amazon ember bold", "Amazon Ember Bold"},
        {"display.name.bookerly", "Bookerly"},
        {"display.name.caecilia regular", "Caecilia"},
        {"display.name.helvetica neue lt", "Helvetica"},
        {"display.name.condensed", "Caecilia Condensed"},
        {"display.name.palatino", "Palatino"},
        {"display.name.opendyslexic", "OpenDyslexic"},
        {"display.name.diwan muna", "منى"},
        {"display.name.sakkal kitab", "صقال  كتاب"},
        {"display.name.stsong", "宋体"},
        {"display.name.stheiti", "黑体"},
        {"display.name.mying hei s", "黑体"},
        {"display.name.stsongtc", "宋體"},
        {"display.name.stheititc", "黑體"},
        {"display.name.tbmincho", "明朝"},
        {"display.name.tbgothic", "ゴシック"},
        {"display.name.notoserifkr", "본명조"},
        {"display.name.notosanskr", "본고딕"},

        {"exclusion.list", new String [] {"serif",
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

        {"fonts.other", new String [] {"tbmincho", "tbgothic",
                                             "notoserifkr",
                                             "notosanskr",
                                             "stheiti",
                                             "stheititc",
                                             "stsong",
                                             "stsongtc"} },

        { "fonts.include.default", new String [] {
                                                          "amazon ember",
                                                          "condensed",
                                                          "amazon ember bold",
                                                          "futura",
                                                          "baskerville",
                                                          "helvetica neue lt",
                                                          "bookerly",
                                                          "opendyslexic",
                                                          "caecilia regular",
                                                          "palatino"
                                                         } },
        { "fonts.include.default.noemberbold", new String[] {
                                                          "amazon ember",
                                                          "futura",
                                                          "baskerville",
                                                          "helvetica neue lt",
                                                          "bookerly",
                                                          "opendyslexic",
                                                          "caecilia regular",
                                                          "palatino",
                                                          "condensed"
        } },
        { "fonts.include.ja", new String [] {"tbmincho", "tbgothic"} },
        { "fonts.include.zh-Hans", new String [] {"stsong", "stheiti", }},
        { "fonts.include.zh-Hant", new String [] {"stsongtc", "stheititc"}},
        { "fonts.include.ko", new String [] {"notoserifkr", "notosanskr"}},
        { "fonts.include.ar", new String [] {"diwan muna", "sakkal kitab"}},
        { "fonts.include.hi", new String [] {}},
        { "fonts.include.mr", new String [] {}},
        { "fonts.include.gu", new String [] {}},
        { "fonts.include.ta", new String [] {}},
        { "fonts.include.ml", new String [] {}},

        { "fonts.default.ja", "tbmincho" },
        { "fonts.default.zh-Hans", "stsong" },
        { "fonts.default.zh-Hant", "stheititc" },
        { "fonts.default.ko", "notosanskr" },
        { "fonts.default", "bookerly" },
        { "fonts.default.ar", "sakkal kitab"},
        { "fonts.default.hi", "" },
        { "fonts.default.mr", "" },
        { "fonts.default.gu", "" },
        { "fonts.default.ta", "" },
        { "fonts.default.ml", "" },
    };

    /**
     * ListResourceBundle builds its key map from this array. The field is neither final nor copied
     * here, so reassigning it or editing its rows changes every later lookup.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }
}
