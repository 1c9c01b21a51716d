/*
 * Holds en_GB settings and labels for the dictionary view as a ListResourceBundle. The public key
 * constants let callers look up entries, and getContents hands ResourceBundle its key/value table.
 * Values mix types, so numeric entries must be read with getObject, because getString would throw
 * ClassCastException on an Integer.
 */
package com.amazon.ebook.booklet.yjreader.impl.resources;

import java.util.ListResourceBundle;

public class YJDictionaryResources_en_GB extends ListResourceBundle {

  // ------------------------------------------------------------------------------------
  // static variable definitions
  // ------------------------------------------------------------------------------------

  public static final String LINE_SPACING = "yjdictionary.line.spacing";

  /**
   * Like LINE_SPACING, this key maps to an Integer rather than a String.
   */
  public static final String FONT_SIZE = "yjdictionary.font.size";

  public static final String FONT = "yjdictionary.font";

  public static final String GOTO_MENU_TEXT = "goto.menu.text";
  
  /**
   * The menu label for this action ends with an ellipsis, while the dialog title does not.
   */
  public static final String GOTO_DIALOG_TITLE = "goto.dialog.title";

  // ------------------------------------------------------------------------------------
  // static data members
  // ------------------------------------------------------------------------------------

  private static final Object[][] RD = {

      { LINE_SPACING, new Integer( 3 ) },
      { FONT_SIZE, new Integer( 9 ) }, 
      { FONT, "dialog" },

      { GOTO_MENU_TEXT, "Go to..." },
      { GOTO_DIALOG_TITLE, "Go To" }
    
};

  // ------------------------------------------------------------------------------------
  // Method overrides 
  // ------------------------------------------------------------------------------------

  @Override
  protected Object[][] getContents()
  {
    // Returns the shared array itself, which ListResourceBundle reads to build its lookup table.
    return RD;
  }

}
