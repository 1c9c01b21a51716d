/*
 * Fills two inherited key-value tables in the constructor: a default table of dictionary spacing,
 * font size, font and go-to menu and dialog text, plus a second, smaller table.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDictionaryResources_sq extends KindleResourceBundle
{
  public MobiDictionaryResources_sq()
  {
    this.CONTENTS_DEFAULT = new Object[][] { 
      { "mobidictionary.line.spacing", new Integer(3) }, 
      { "mobidictionary.font.size", new Integer(9) }, 
      { "mobidictionary.font", "24592\u300cd\u00ed\u00e4l\u00f2g\u300d" }, 
      { "goto.menu.text", "61452\u300cG\u00f3 t\u00f4...\u300d" }, 
      { "goto.dialog.title", "60008\u300cG\u00f5 T\u00f6\u300d" } };
    // Lists only the font size key, giving 10 where the default table gives 9.
    this.CONTENTS_1264x1680_300 = new Object[][] { 
      { "mobidictionary.font.size", new Integer(10) } };
  }
}
