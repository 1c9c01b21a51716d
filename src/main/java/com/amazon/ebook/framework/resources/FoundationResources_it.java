/*
 * Italian basic widget resources: ellipsis text, count patterns, default black-on-white colors and
 * the outline thickness.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class FoundationResources_it extends ListResourceBundle {
  /**
   * Read as a ChoiceFormat, the repeat pattern turns a count below 2 into a single space and 2 or
   * more into the parenthesized text. The page pattern renders 3 and 10 as "3 di 10".
   */
  static final Object[][] contents = {
    {"alert.repeat.occurs.pattern", "0# |2#  ({0,number,integer} più volte...)"},
    {"text.area.remains.string", "..."},
    {"ellipses", "..."},
    {"page.information.pattern", "{0,number,integer} di {1,number,integer}"},
    {"widget.foreground.color", Color.black},
    {"widget.background.color", Color.white},
    {"outline.selectable.drawing.thickness", new Integer(4)},
  };

  public Object[][] getContents() {
    return contents;
  }
}
