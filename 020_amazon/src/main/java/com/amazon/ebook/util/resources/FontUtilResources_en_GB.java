/*
 * Maps lowercase font family names to display names and groups families by role: families to
 * exclude, other families, families to include by default or per language tag (ja, zh-Hans,
 * zh-Hant, ko), and a default family per language and overall.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Supporting resources for the FontUtil class.
 * 
 */
public class FontUtilResources_en_GB extends ListResourceBundle {

  /**
   * Returns the shared static array itself, which ListResourceBundle reads to build its key table.
   */
  protected Object[][] getContents() {
    return CONTENTS;
  }

  /**
   * Display-name keys are "display.name." plus the lowercase family name, spaces kept, matching
   * the names in the fonts.* arrays. Every name in fonts.other and the per-language lists has one,
   * while baskerville, futura and palatino in fonts.include.default do not. fonts.default alone is
   * written in mixed case.
   */
  private static Object[][] CONTENTS = { { "display.name.tbmincho", "明朝" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display.name.tbgothic", "ゴシック" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display.name.song s", "宋体" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display.name.song t", "宋體" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display.name.mying hei s", "黑体" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display.name.mying hei t", "黑體" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display.name.hymyeongjo", "명조체" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display.name.hygothic", "고딕체" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display.name.condensed", "Caecilia Condensed" },

    { "display.name.helvetica neue lt", "Helvetica" }, //$NON-NLS-1$ //$NON-NLS-2$
    { "display.name.caecilia regular", "Caecilia" }, //$NON-NLS-1$ //$NON-NLS-2$

    // List of font families to be excluded.
    { "exclusion.list", new String[] { "serif", "sans-serif", "sansserif", "sans", "dialog", "dialoginput", "code2000",
                                      "kindle symbol", "monospaced", "monospace", "kindleblackboxc", "kindle monospacesymbol" } },
    { "fonts.other", new String[] { "tbmincho", "tbgothic", "hymyeongjo", "hygothic", "mying hei s", "mying hei t", "song s", "song t" } },
    { "fonts.include.default", new String[] { "baskerville", "futura", "caecilia regular", "helvetica neue lt", "condensed", "palatino" } },
    { "fonts.include.ja", new String[] { "tbmincho", "tbgothic" } },
    { "fonts.include.zh-Hans", new String[] { "mying hei s", "song s" } },
    { "fonts.include.zh-Hant", new String[] { "mying hei t", "song t" } },
    { "fonts.include.ko", new String[] { "hymyeongjo", "hygothic" } },
    { "fonts.default.ja", "tbmincho" },
    { "fonts.default.zh-Hans", "mying hei s" },
    { "fonts.default.zh-Hant", "mying hei t" },
    { "fonts.default.ko", "hymyeongjo" },
    { "fonts.default", "Caecilia Regular" },
  };
}
