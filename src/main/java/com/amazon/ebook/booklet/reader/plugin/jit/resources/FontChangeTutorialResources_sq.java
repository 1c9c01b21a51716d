/*
 * Supplies the single text entry for the font change tutorial, stored under
 * jitt.tutorial.font.change.text in the default table.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontChangeTutorialResources_sq extends KindleResourceBundle
{
  public FontChangeTutorialResources_sq()
  {
    // The text contains no %s placeholders, so no format arguments apply to it.
    CONTENTS_DEFAULT = new Object[][] {
        { "jitt.tutorial.font.change.text",
            "14465\u300c\u00ccntr\u00f6d\u00f9c\u00ecng Th\u00ebm\u00e8s - Y\u00f8\u00fa c\u00e1n \u00e9\u00e2s\u00edly c\u00fbst\u00f2m\u00eez\u00ea y\u00f3\u00fbr r\u00eb\u00e3d\u00efng \u00e8xp\u00e9r\u00ec\u00eanc\u00eb \u00f9s\u00edng th\u00e8m\u00e9s. Ch\u00f4\u00f5s\u00ea fr\u00f6m \u00ebx\u00eest\u00efng th\u00e8m\u00e9s \u00f8r cr\u00ea\u00e4t\u00eb \u00e5nd m\u00e0n\u00e1g\u00e8 y\u00f2\u00far \u00f3wn th\u00e9m\u00ea \u00fbs\u00ecng th\u00eb F\u00f4nt & P\u00e2g\u00e8 S\u00e9tt\u00edngs.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d" } };
    // All three size-specific tables are set to empty arrays rather than left unset, so they are
    // non-null but add no entries.
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }
}
