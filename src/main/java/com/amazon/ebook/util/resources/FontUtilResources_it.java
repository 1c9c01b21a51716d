package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Language-font mappings and settings
 */
public class FontUtilResources_it extends ListResourceBundle {
    /**
     * The table is a mutable static field and is returned as is, so any change to it affects every
     * lookup.
     */
    private static Object[][] CONTENTS = {
        // this stores the order of preference of the font family for all languages
        { "languages.default", new String[]{"de", "fr", "en", "es", "it", "ko", "pt", "ja", "zh-Hans", "zh-Hant",
                                            "hi", "mr", "gu", "ta", "ml", "ar"} },
        // this stores the list of languages that are excluded from the entity matching algorithm
        { "matcher.languages.default", "ja,ko,zh-Hans,zh-Hant,hi,mr,gu,ta,ml,ar"},

        // this stores any fontfamily display name mappings that are shown in the Font family listing menu for all languages
        { "display.name.baskerville","Baskerville"},
        { "display.name.futura", "Futura"},
        { "display.name.amazon ember", "Amazon Ember"},
        { "display.name.amazon ember bold", "Amazon Ember Bold"},
        { "display.name.bookerly", "Bookerly"},
        { "display.name.caecilia regular", "Caecilia"},
        { "display.name.helvetica neue lt", "Helvetica"},
        { "display.name.condensed", "Caecilia Condensed"},
        { "display.name.palatino", "Palatino"},
        { "display.name.opendyslexic", "OpenDyslexic"},

        { "display.name.diwan muna", "\u0645\u0646\u0649"},
        { "display.name.sakkal kitab","\u0635\u0642\u0627\u0644  \u0643\u062a\u0627\u0628"},

        //simplifiedZhHans
        { "display.name.stsong", "\u5b8b\u4f53"},
        { "display.name.stheiti", "\u9ed1\u4f53"},

        { "display.name.mying hei s", "\u9ed1\u4f53"},
        //traditional traditionalZhHant
        { "display.name.stsongtc", "\u5b8b\u9ad4"},
        { "display.name.stheititc", "\u9ed1\u9ad4"},

        //japanese
        { "display.name.tbmincho", "\u660e\u671d"},
        { "display.name.tbgothic", "\u30b4\u30b7\u30c3\u30af"},

        //korean
        { "display.name.notoserifkr", "\ubcf8\uba85\uc870"},
        { "display.name.notosanskr", "\ubcf8\uace0\ub515"},

        // this stores list of all the unsupported/critical fonts that must be excluded from showing up in the menu
        { "exclusion.list", new String[] {"serif", "sans-serif", "sansserif", "sans", "dialog", "dialoginput", "code2000", "kindle symbol",
                                          "monospaced", "monospace", "kindleblackboxc", "kindle monospacesymbol"} },

        // this stores list of all the CJKV fonts for all languages
        { "fonts.other", new String[] {"tbmincho", "tbgothic", "notoserifkr", "notosanskr", "stheiti", "stheititc", "stsong", "stsongtc"} },

        // this stores the list of font families that will be included by default
        { "fonts.include.default", new String[] {"amazon ember", "condensed", "amazon ember bold",  "futura", "baskerville",
                                                 "helvetica neue lt", "bookerly", "opendyslexic", "caecilia regular", "palatino"}},
        { "fonts.include.default.noemberbold", new String[] {"amazon ember", "futura", "baskerville",
                                                 "helvetica neue lt", "bookerly", "opendyslexic", "caecilia regular", "palatino", "condensed"}},

        // font families included per language
        { "fonts.include.ja", new String[] {"tbmincho", "tbgothic"} },
        { "fonts.include.zh-Hans", new String[] {"stsong", "stheiti"} },
        { "fonts.include.zh-Hant", new String[] {"stsongtc", "stheititc"} },

        { "fonts.include.ko", new String[] {"notoserifkr", "notosanskr"} },
        { "fonts.include.ar", new String[] {"diwan muna","sakkal kitab"} },
        { "fonts.include.hi", new String[] {} },
        { "fonts.include.mr", new String[] {} },
        { "fonts.include.gu", new String[] {} },
        { "fonts.include.ta", new String[] {} },
        { "fonts.include.ml", new String[] {} },

        //default Japanese
        { "fonts.default.ja", "tbmincho"},
        //default simplified Chinese
        { "fonts.default.zh-Hans","stsong"},
        //default traditional Chinese
        { "fonts.default.zh-Hant","stheititc"},

        //default Korean
        { "fonts.default.ko", "notosanskr"},
        { "fonts.default", "bookerly"},
        { "fonts.default.ar", "sakkal kitab"},
        { "fonts.default.hi", ""},
        { "fonts.default.mr", ""},
        { "fonts.default.gu", ""},
        { "fonts.default.ta", ""},
        { "fonts.default.ml", ""},

    };

    /**
     * Returns the shared array; with no Italian strings of its own, this bundle mirrors the font
     * settings of the other locales.
     */
    @Override
    protected Object[][] getContents() {
        return CONTENTS;
    }

}
