/*
 * German ListResourceBundle giving yjdictionary layout settings and go-to labels, with its keys
 * public so callers look entries up without repeating the strings.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_de extends ListResourceBundle
{
  public final static String LINE_SPACING_KEY = "yjdictionary.line.spacing";
  public final static String FONT_SIZE_KEY = "yjdictionary.font.size";
  public final static String FONT_KEY = "yjdictionary.font";

  public final static String GOTO_MENU_TEXT_KEY = "goto.menu.text";
  public final static String GOTO_DIALOG_TITLE_KEY = "goto.dialog.title";

  /**
   * Spacing and size are Integer objects, so read them with getObject; getString would throw
   * ClassCastException.
   */
  private static final Object[][] CONTENTS =
  {
    { LINE_SPACING_KEY, new Integer(3) },
    { FONT_SIZE_KEY, new Integer(9) }, 
    { FONT_KEY, "dialog" },

    { GOTO_MENU_TEXT_KEY, "Gehe zu..." },
    { GOTO_DIALOG_TITLE_KEY, "Gehe zu" }
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
