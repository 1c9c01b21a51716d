package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * German-locale layout values for the basic menu, looked up by key through ListResourceBundle; the
 * colour entries are whatever the static fields of Colors hold when this class is loaded.
 */
public class BasicMenuResources_de extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return CONTENTS;
  }


  /**
   * Every value has to be the type its reader casts to (Integer, Insets, colour object), since a
   * bundle stores plain Objects.
   */
  static final Object[][] CONTENTS =
  {
    {"menu.item.spacing", new Integer(0)},
    {"menu.vertical.spacing", new Integer(25)},

    {"menu.margin.top", new Integer(13)},
    {"menu.margin.bottom", new Integer(31)},
    {"menu.margin.left", new Integer(25)},
    {"menu.margin.right", new Integer(25)},
    {"menu.cursor.width", new Integer(258)},
    {"menu.cursor.offset", new Integer(30)},
    {"menu.window.width", new Integer(322)},
    {"menu.window.insets", new Insets(6,6,8,5)},
    {"menu.window.bg.color", Colors.K},
    {"menu.window.fg.color", Colors.f},
    {"menu.window.shadow.color", Colors.f},
    {"menu.window.border.color", Colors.L},
    {"submenu.item.text.margin", new Integer(30)},
    {"submenu.item.offtext.margin", new Integer(30)},
    {"submenu.cursor.offset.before", new Integer(30)},
    {"submenu.cursor.offset.after", new Integer(0)},
    {"submenu.cursor.width", new Integer(262)},
  };
}
