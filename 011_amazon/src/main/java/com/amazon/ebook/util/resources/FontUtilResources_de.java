/*
 * Supplies German-locale font data as a ListResourceBundle: display names under keys built from
 * display.name plus a lower-case font name, a list of names to leave out, lists of fonts to offer
 * in general and per language, and a default font per language plus an overall default. The class
 * only returns its table; ListResourceBundle builds the key lookup from it and falls back to the
 * parent bundle for keys missing here.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * FontUtil strings for the German locale.
 */
public class FontUtilResources_de extends ListResourceBundle
{
    /**
     * Each fonts.default.<lang> value is the first entry of the matching fonts.include.<lang>
     * list, and each per-language include entry also appears in fonts.other. baskerville, futura
     * and palatino have no display.name key here, so lookups for them go to the parent bundle.
     * Font names in keys keep their spaces, as in display.name.song s.
     */
    private static Object[][] CONTENTS =
        {
            { "display.name.tbmincho", "\u660E\u671D" },
            { "display.name.tbgothic", "\u30B4\u30B7\u30C3\u30AF" },
            { "display.name.song s", "\u5B8B\u4F53" },
            { "display.name.song t", "\u5B8B\u9AD4" },
            { "display.name.mying hei s", "\u9ED1\u4F53" },
            { "display.name.mying hei t", "\u9ED1\u9AD4" },
            { "display.name.hymyeongjo", "\uBA85\uC870\uCCB4" },
            { "display.name.hygothic", "\uACE0\uB515\uCCB4" },
            { "display.name.condensed", "Caecilia Condensed" },
            { "display.name.helvetica neue lt", "Helvetica" },
            { "display.name.caecilia regular", "Caecilia" },
            { "exclusion.list",
                new String[] { "serif", "sans-serif", "sansserif", "sans", "dialog", "dialoginput", "code2000",
                    "kindle symbol", "monospaced", "monospace", "kindleblackboxc", "kindle monospacesymbol" } },
            { "fonts.other",
                new String[] { "tbmincho", "tbgothic", "hymyeongjo", "hygothic", "mying hei s", "mying hei t",
                    "song s", "song t" } },
            { "fonts.include.default",
                new String[] { "baskerville", "futura", "caecilia regular", "helvetica neue lt", "condensed",
                    "palatino" } },
            { "fonts.include.ja", new String[] { "tbmincho", "tbgothic" } },
            { "fonts.include.zh-Hans", new String[] { "mying hei s", "song s" } },
            { "fonts.include.zh-Hant", new String[] { "mying hei t", "song t" } },
            { "fonts.include.ko", new String[] { "hymyeongjo", "hygothic" } },
            { "fonts.default.ja", "tbmincho" },
            { "fonts.default.zh-Hans", "mying hei s" },
            { "fonts.default.zh-Hant", "mying hei t" },
            { "fonts.default.ko", "hymyeongjo" },
            { "fonts.default", "Caecilia Regular" }
        };

    /**
     * ListResourceBundle calls this once, on first lookup, to fill its map.
     */
    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
