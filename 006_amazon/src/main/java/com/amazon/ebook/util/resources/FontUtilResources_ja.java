/*
 * Maps lower-case font family names to Japanese-locale display names and supplies the family lists
 * used to choose fonts: families excluded by default, the extra language-specific families, a
 * default include list, a two-family include list and a default for each of four language tags,
 * and one overall default.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class FontUtilResources_ja extends ListResourceBundle {
    protected Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * Each family in fonts.other appears in exactly one fonts.include.<tag> list and has a
     * display.name entry, and each fonts.default.<tag> is the first family of its include list.
     * Values are either String or String[], so callers must use getString or getStringArray to
     * match or get a ClassCastException. Keys may contain spaces, as the two-word family names
     * show.
     */
    private static Object[][] CONTENTS = {
        // {"display.name.SYSTEM FONT FAMILY" , "DISPLAY NAME"}
        {"display.name.tbmincho", "明朝"},
        {"display.name.tbgothic", "ゴシック"},
        {"display.name.song s", "宋体"},
        {"display.name.song t", "宋體"},
        {"display.name.mying hei s", "黑体"},
        {"display.name.mying hei t", "黑體"},
        {"display.name.hymyeongjo", "명조체"},
        {"display.name.hygothic", "고딕체"},
        
        // Derived display names
        {"display.name.condensed", "Caecilia Condensed"},
        {"display.name.helvetica neue lt", "Helvetica"},
        {"display.name.caecilia regular", "Caecilia"},

        // Font families to be included/excluded by default
        {"exclusion.list", new String[]{ 
                "serif", "sans-serif", "sansserif", "sans", "dialog", "dialoginput", "code2000", "kindle symbol", "monospaced", "monospace", "kindleblackboxc", "kindle monospacesymbol"
        }},
        {"fonts.other", new String[] {
        "tbmincho", "tbgothic", "hymyeongjo", "hygothic", "mying hei s", "mying hei t", "song s", "song t"}},
        {"fonts.include.default", new String[] {
        "baskerville", "futura", "caecilia regular", "helvetica neue lt", "condensed", "palatino"}},

        // Font families to use for given language tags
        {"fonts.include.ja", new String[] {"tbmincho", "tbgothic"}},
        {"fonts.include.zh-Hans", new String[] {"mying hei s", "song s"}},
        {"fonts.include.zh-Hant", new String[] {"mying hei t", "song t"}},
        {"fonts.include.ko", new String[] {"hymyeongjo", "hygothic"}},
        
        // Default font families for given language tags
        {"fonts.default.ja", "tbmincho"},
        {"fonts.default.zh-Hans", "mying hei s"},
        {"fonts.default.zh-Hant", "mying hei t"},
        {"fonts.default.ko", "hymyeongjo"},
        
        // Default font family
        {"fonts.default", "Caecilia Regular"},
    };
}
