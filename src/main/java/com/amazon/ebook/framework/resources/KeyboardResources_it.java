package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

/**
 * This class contains the localized text for the keyboard.
 * The following list describes each key supported
 * by this resource bundle, and describes the
 * type of value associated with the key.
 * <p/>
 * symbols.open.hint - A message pattern; {0} is the key to press to type.
 * <p/>
 * symbols.close.hint - A message pattern; {0} is the key to press to close
 * the keyboard.
 * <p/>
 * symbols.close.key.label - A string to be used as the text label for the
 * close symbol keyboard button.
 */
public class KeyboardResources_it extends ListResourceBundle {
  /**
   * Each value must be a String, and the {0} placeholders must be kept.
   */
  static final Object[][] contents = {
     {"symbols.open.hint",           "Premere {0} per digitare"},
     {"symbols.close.hint",          "Premere {0} per chiudere la tastiera"},
     {"symbols.close.key.label",     "Fatto"},
  };

  protected Object[][] getContents() {
      return contents;
  }
}
