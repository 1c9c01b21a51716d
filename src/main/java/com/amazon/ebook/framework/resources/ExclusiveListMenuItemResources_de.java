/*
 * Gives German pixel values, all as Integers, for the exclusive list menu item: button gap, top
 * and bottom margins, label alignment, cursor thickness and default height.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class ExclusiveListMenuItemResources_de extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return CONTENTS;
  }

  static final Object[][] CONTENTS =
  {
    {"menuitem.button.gap", new Integer(10) },
    {"menuitem.margin.top", new Integer(5)},
    {"menuitem.margin.bottom", new Integer(18)},
    {"menuitem.label.align.right", new Integer(280)},
    {"menuitem.cursor.thickness", new Integer(5)},
    {"menuitem.default.height", new Integer(50)},
  };
}
