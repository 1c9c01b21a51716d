package com.amazon.ebook.framework.resources;

import java.awt.Rectangle;
import java.util.ListResourceBundle;

/**
 * German margins and frame for the password content panel.
 */
public class PasswordContentPanelResources_de extends ListResourceBundle
{
  /**
   * The bounds rectangle has a height of 0, so any height has to come from somewhere else.
   */
  static final Object[][] CONTENTS =
  {
    // standard spacing between left edge & panel left
    {"password.content.panel.margin.left", new Integer(7)},

    // standard spacing between right edge & panel right
    {"password.content.panel.margin.right", new Integer(7)},

    // panel frame boundaries
    {"password.content.panel.bounds", new Rectangle(8,8,522,0)},

  };

  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
