/*
 * Supplies Russian dictionary display settings and go-to menu labels as a ListResourceBundle keyed
 * by the public constants below.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_ru extends ListResourceBundle
{
  /**
   * Callers can use these constants as lookup keys instead of repeating the literal strings.
   */
  public static final String LINE_SPACING = "yjdictionary.line.spacing";
  public static final String FONT_SIZE = "yjdictionary.font.size";
  public static final String FONT = "yjdictionary.font";

  public static final String GOTO_MENU_TEXT = "goto.menu.text";
  public static final String GOTO_DIALOG_TITLE = "goto.dialog.title";

  /**
   * The spacing and size entries are Integer objects, so they must be read with getObject, because
   * getString on them throws ClassCastException.
   */
  private static final Object[][] CONTENTS =
  {
    { YJDictionaryResources_ru.LINE_SPACING, new Integer(3) },
    { YJDictionaryResources_ru.FONT_SIZE, new Integer(9) },
    { YJDictionaryResources_ru.FONT, "dialog" },

    { YJDictionaryResources_ru.GOTO_MENU_TEXT, "Перейти..." },
    { YJDictionaryResources_ru.GOTO_DIALOG_TITLE, "Перейти" }
  };

  protected Object[][] getContents()
  {
    return CONTENTS;
  }
}
