/*
 * Provides the theme-introduction text under "jitt.tutorial.font.change.text" in the default
 * table. The three resolution-specific tables are set to empty arrays, so they add no entries.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class FontChangeTutorialResources extends KindleResourceBundle{
  public FontChangeTutorialResources() {
    CONTENTS_DEFAULT = new Object[][]{
            {
              contentPrefix + "font.change.text", 
              "Introducing Themes - You can easily customize your reading experience using themes. Choose from existing themes or create and manage your own theme using the Font & Page Settings."
            }
    };
    CONTENTS_600x800_167 = new Object[0][];
    CONTENTS_758x1024_212 = new Object[0][];
    CONTENTS_1072x1448_300 = new Object[0][];
  }

  private static final String contentPrefix = "jitt.tutorial.";
}
