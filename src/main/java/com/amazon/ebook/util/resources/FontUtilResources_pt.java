/*
 * Holds font settings for this locale in one static table that ListResourceBundle reads through
 * getContents. The keys cover the supported language codes, display names keyed by lower-case font
 * identifiers, identifiers to exclude, fonts to include per language and a default font per
 * language. Every font named in the include and fonts.other lists has a matching display.name
 * entry, for example sakkal kitab in fonts.include.ar.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class FontUtilResources_pt extends ListResourceBundle {
    /**
     * Values come in two shapes: String arrays for languages.default, exclusion.list, fonts.other
     * and each fonts.include key, and single Strings elsewhere; matcher.languages.default is a
     * comma-separated subset of languages.default, and getStringArray on a String value throws
     * ClassCastException. The noemberbold include list omits one entry of the first default list
     * and moves condensed to the end. Per-language keys append a code from languages.default, such
     * as fonts.include.ja, while de, fr, en, es, it and pt have no such keys.
     */
    private static Object[][] CONTENTS = {{"languages.default", new String[]{"de", "fr", "en", "es", "it", "ko", "pt", "ja", "zh-Hans", "zh-Hant", "hi", "mr", "gu", "ta", "ml", "ar"}}, {"matcher.languages.default", "ja,ko,zh-Hans,zh-Hant,hi,mr,gu,ta,ml,ar"}, {"display.name.baskerville", "Baskerville"}, {"display.name.futura", "Futura"}, {"display.name.amazon ember", "Amazon Ember"}, {"display.name.amazon ember bold", "Amazon Ember Bold"}, {"display.name.bookerly", "Bookerly"}, {"display.name.caecilia regular", "Caecilia"}, {"display.name.helvetica neue lt", "Helvetica"}, {"display.name.condensed", "Caecilia Condensed"}, {"display.name.palatino", "Palatino"}, {"display.name.opendyslexic", "OpenDyslexic"}, {"display.name.diwan muna", "\u0645\u0646\u0649"}, {"display.name.sakkal kitab", "\u0635\u0642\u0627\u0644  \u0643\u062a\u0627\u0628"}, {"display.name.stsong", "\u5b8b\u4f53"}, {"display.name.stheiti", "\u9ed1\u4f53"}, {"display.name.mying hei s", "\u9ed1\u4f53"}, {"display.name.stsongtc", "\u5b8b\u9ad4"}, {"display.name.stheititc", "\u9ed1\u9ad4"}, {"display.name.tbmincho", "\u660e\u671d"}, {"display.name.tbgothic", "\u30b4\u30b7\u30c3\u30af"}, {"display.name.notoserifkr", "\ubcf8\uba85\uc870"}, {"display.name.notosanskr", "\ubcf8\uace0\ub515"}, {"exclusion.list", new String[]{"serif", "sans-serif", "sansserif", "sans", "dialog", "dialoginput", "code2000", "kindle symbol", "monospaced", "monospace", "kindleblackboxc", "kindle monospacesymbol"}}, {"fonts.other", new String[]{"tbmincho", "tbgothic", "notoserifkr", "notosanskr", "stheiti", "stheititc", "stsong", "stsongtc"}}, {"fonts.include.default", new String[]{"amazon ember", "condensed", "amazon ember bold", "futura", "baskerville", "helvetica neue lt", "bookerly", "opendyslexic", "caecilia regular", "palatino"}}, {"fonts.include.default.noemberbold", new String[]{"amazon ember", "futura", "baskerville", "helvetica neue lt", "bookerly", "opendyslexic", "caecilia regular", "palatino", "condensed"}}, {"fonts.include.ja", new String[]{"tbmincho", "tbgothic"}}, {"fonts.include.zh-Hans", new String[]{"stsong", "stheiti"}}, {"fonts.include.zh-Hant", new String[]{"stsongtc", "stheititc"}}, {"fonts.include.ko", new String[]{"notoserifkr", "notosanskr"}}, {"fonts.include.ar", new String[]{"diwan muna", "sakkal kitab"}}, {"fonts.include.hi", new String[0]}, {"fonts.include.mr", new String[0]}, {"fonts.include.gu", new String[0]}, {"fonts.include.ta", new String[0]}, {"fonts.include.ml", new String[0]}, {"fonts.default.ja", "tbmincho"}, {"fonts.default.zh-Hans", "stsong"}, {"fonts.default.zh-Hant", "stheititc"}, {"fonts.default.ko", "notosanskr"}, {"fonts.default", "bookerly"}, {"fonts.default.ar", "sakkal kitab"}, {"fonts.default.hi", ""}, {"fonts.default.mr", ""}, {"fonts.default.gu", ""}, {"fonts.default.ta", ""}, {"fonts.default.ml", ""}};

    @Override
    protected Object[][] getContents() {
        // Hands back the shared static array; ListResourceBundle copies its pairs into a lookup
        // map on first use.
        return CONTENTS;
    }
}
