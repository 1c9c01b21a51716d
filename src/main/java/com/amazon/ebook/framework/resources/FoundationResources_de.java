package com.amazon.ebook.framework.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * German basic widget strings and colours; the pattern entries are MessageFormat patterns.
 */
public class FoundationResources_de extends ListResourceBundle
{
  /**
   * The "alert.repeat.occurs.pattern" is a choice pattern: counts 0 and 1 give a single space, and
   * counts of 2 or more append the repeat text.
   */
  static final Object[][] CONTENTS =
  {

    {"alert.repeat.occurs.pattern", "0# |2#  (tritt noch {0,number,integer} Mal auf...)"},
    {"text.area.remains.string", "..." },
    {"ellipses", "..." },

    // "X of Y" page information pattern
    {"page.information.pattern", "{0,number,integer} von {1,number,integer}"},

    // Basic widget colour palette.
    {"widget.foreground.color",Color.black},
    {"widget.background.color",Color.white},

    // Selection bar thickness of outline selectable drawings
    {"outline.selectable.drawing.thickness", new Integer(4)},
  };

  public Object[][] getContents() {
    return CONTENTS;
  }
}
