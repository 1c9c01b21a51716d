/*
 * Supplies font configuration as a ListResourceBundle: the supported language codes, a display
 * name for each lowercase font key, an exclusion list, and per-language lists of fonts to include
 * plus a default font for each language. Font keys tie the entries together: a name listed under
 * "fonts.include.<language>", "fonts.other" or a "fonts.default" entry is the suffix of a matching
 * "display.name." key, e.g. "tbmincho" pairs with "display.name.tbmincho". Of the codes in
 * "languages.default", only ja, zh-Hans, zh-Hant, ko and ar have non-empty include lists; hi, mr,
 * gu, ta and ml have empty arrays, and de, fr, en, es, it and pt have no include or per-language
 * default entry. Values come in two shapes, String and String[], so callers must use getString or
 * getStringArray to match; the wrong accessor fails with a ClassCastException.
 * "matcher.languages.default" holds the same kind of codes as a single comma-separated string
 * rather than an array.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Keys are case-sensitive, so a lookup for "fonts.include.zh-hans" will not find the "zh-Hans"
 * entry, and a missing key makes ResourceBundle throw MissingResourceException.
 */
public class FontUtilResources extends ListResourceBundle
{
    /**
     * Font names in keys and lists are lowercase and must match the "display.name." keys exactly,
     * including spaces.
     */
    private static Object[][] entries =

    {
        {"languages.default",                new String[] {"de", "fr", "en", "es", "it", "ko", "pt", "ja", "zh-Hans", "zh-Hant", "hi", "mr", "gu", "ta", "ml", "ar"}},
        {"matcher.languages.default",        "ja,ko,zh-Hans,zh-Hant,hi,mr,gu,ta,ml,ar"},

        {"display.name.baskerville",                   "Baskerville"},
        {"display.name.futura",                        "Futura"},
        {"display.name.amazon ember",                  "Amazon Ember"},
        {"display.name.amazon ember bold",             "Amazon Ember Bold"},
        {"display.name.bookerly",                      "Bookerly"},
        {"display.name.caecilia regular",              "Caecilia"},
        {"display.name.helvetica neue lt",             "Helvetica"},
        {"display.name.condensed",                     "Caecilia Condensed"},
        {"display.name.palatino",                      "Palatino"},
        {"display.name.opendyslexic",                  "OpenDyslexic"},
        {"display.name.diwan muna",                    "\u0645\u0646\u0649"},
        {"display.name.sakkal kitab",                  "\u0635\u0642\u0627\u0644  \u0643\u062A\u0627\u0628"},
        {"display.name.stsong",                        "\u5B8B\u4F53"}, //simplified Chinese, Song typeface
        {"display.name.stheiti",                       "\u9ED1\u4F53"}, //simplified Chinese, Hei typeface
        {"display.name.mying hei s",                   "\u9ED1\u4F53"}, //Hei typeface
        {"display.name.stsongtc",                      "\u5B8B\u9AD4"}, //traditional Chinese, Song typeface
        {"display.name.stheititc",                     "\u9ED1\u9AD4"}, //traditional Chinese, Hei typeface
        {"display.name.tbmincho",                      "\u660E\u671D"}, //Mincho
        {"display.name.tbgothic",                      "\u30B4\u30B7\u30C3\u30AF"}, //Gothic
        {"display.name.notoserifkr",                   "\uBCF8\uBA85\uC870"}, //Myeongjo
        {"display.name.notosanskr",                    "\uBCF8\uACE0\uB515"}, //Gothic

        {"exclusion.list",                   new String[] {"serif", "sans-serif", "sansserif", "sans", "dialog", "dialoginput", "code2000", "kindle symbol", "monospaced", "monospace", "kindleblackboxc", "kindle monospacesymbol"}},
        {"fonts.other",                      new String[] {"tbmincho", "tbgothic", "notoserifkr", "notosanskr", "stheiti", "stheititc", "stsong", "stsongtc"}},
        {"fonts.include.default",            new String[] {"amazon ember", "condensed", "amazon ember bold", "futura", "baskerville", "helvetica neue lt", "bookerly", "opendyslexic", "caecilia regular", "palatino"}},
        {"fonts.include.default.noemberbold",
                                                        new String[] {"amazon ember", "futura", "baskerville", "helvetica neue lt", "bookerly", "opendyslexic", "caecilia regular", "palatino", 
                                                                      "condensed"}},
        {"fonts.include.ja",                     new String[] {"tbmincho", "tbgothic"}},
        {"fonts.include.zh-Hans",                new String[] {"stsong", "stheiti"}},
        {"fonts.include.zh-Hant",                new String[] {"stsongtc", "stheititc"}},
        {"fonts.include.ko",                     new String[] {"notoserifkr", "notosanskr"}},
        {"fonts.include.ar",                     new String[] {"diwan muna", "sakkal kitab"}},
        {"fonts.include.hi",                     new String[] {}},
        {"fonts.include.mr",                     new String[] {}},
        {"fonts.include.gu",                     new String[] {}},
        {"fonts.include.ta",                     new String[] {}},
        {"fonts.include.ml",                     new String[] {}},
        {"fonts.default.ja",                  "tbmincho"},
        {"fonts.default.zh-Hans",             "stsong"},
        {"fonts.default.zh-Hant",             "stheititc"},
        {"fonts.default.ko",                  "notosanskr"},
        {"fonts.default",                     "bookerly"},
        {"fonts.default.ar",                  "sakkal kitab"},
        {"fonts.default.hi",                  ""},
        {"fonts.default.mr",                  ""},
        {"fonts.default.gu",                  ""},
        {"fonts.default.ta",                  ""},
        {"fonts.default.ml",                  ""},
	};

    
	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
	    // The static table is returned directly rather than as a copy. ListResourceBundle builds
	    // its key lookup from these pairs, so a null key or value in any row makes that build fail
	    // with a NullPointerException.
	    return entries;
	}
}
