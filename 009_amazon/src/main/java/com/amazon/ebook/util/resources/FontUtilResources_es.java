package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Spanish font display names and the lists of which font families are shown for each language.
 */
public class FontUtilResources_es extends ListResourceBundle {
  /**
   * Keys are lower-case family names after the display.name. prefix. A name listed in
   * exclusion.list is hidden even if an include list names it. The non-static final array is never
   * reassigned here. The default entries name families that must also appear in the matching
   * fonts.include list, or the default may not be offered. The trailing commas inside the array
   * literals add no empty element.
   */
  private static Object[][] CONTENTS = {
    { "display.name.tbmincho", "\u660E\u671D" }, //$NON-NLS-1$
    { "display.name.tbgothic", "\u30B4\u30B7\u30C3\u30AF" }, //$NON-NLS-1$
    { "display.name.song s", "\u5B8B\u4F53" }, //$NON-NLS-1$
    { "display.name.song t", "\u5B8B\u9AD4" }, //$NON-NLS-1$
    { "display.name.mying hei s", "\u9ED1\u4F53" }, //$NON-NLS-1$
    { "display.name.mying hei t", "\u9ED1\u9AD4" }, //$NON-NLS-1$
    { "display.name.hymyeongjo", "\uBA85\uC870\uCCB4"}, //$NON-NLS-1$
    { "display.name.hygothic", "\uACE0\uB515\uCCB4" }, //$NON-NLS-1$
    { "display.name.condensed", "Caecilia Condensed" }, //$NON-NLS-1$
    { "display.name.helvetica neue lt", "Helvetica" }, //$NON-NLS-1$
    { "display.name.caecilia regular", "Caecilia" }, //$NON-NLS-1$

    // List of font families to exclude from display.
    { "exclusion.list", new String [] {
      "serif", "sans-serif", "sansserif", "sans", "dialog", "dialoginput",
      "code2000", "kindle symbol",
      "monospaced", "monospace",
      "kindleblackboxc", "kindle monospacesymbol"
    }},
    // List of non-latin font families
    { "fonts.other", new String [] {
      "tbmincho", "tbgothic", "hymyeongjo",
      "hygothic", "mying hei s", "mying hei t",
      "song s", "song t",
    } },
    // List of default font families
    { "fonts.include.default", new String [] {
      "baskerville", "futura", "caecilia regular",
      "helvetica neue lt", "condensed", "palatino",
    } },
    // List of default Japanese font families 
    { "fonts.include.ja", new String [] {
        "tbmincho", "tbgothic",
    } },
    // List of default Chinese (simplified) font families 
    { "fonts.include.zh-Hans", new String [] {
        "mying hei s", "song s",
    } },
    // List of default Chinese (traditional) font families 
    { "fonts.include.zh-Hant", new String [] {
        "mying hei t", "song t",
    } },
    // List of default Korean font families 
    { "fonts.include.ko", new String [] {
        "hymyeongjo", "hygothic",
    } },
    // Default font per language
    { "fonts.default.ja", "tbmincho" },
    { "fonts.default.zh-Hans", "mying hei s" },
    { "fonts.default.zh-Hant", "mying hei t" },
    { "fonts.default.ko", "hymyeongjo" },
    { "fonts.default", "Caecilia Regular" }, //$NON-NLS-1$

  };

  /**
   * Returns the live array, so every lookup sees the same mutable data.
   */
  protected Object[][] getContents() {
    return CONTENTS;
  }
}
