/*
 * Italian-locale layout for the password content panel: left and right margins and its bounds
 * rectangle.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Rectangle;
import java.util.ListResourceBundle;

public class PasswordContentPanelResources_it extends ListResourceBundle {
  /**
   * The Rectangle puts the panel at x 8, y 8 with a width of 522 and a height of 0.
   */
  static final Object[][] contents = {
    {"password.content.panel.margin.left", new Integer(10)},
    {"password.content.panel.margin.right", new Integer(10)},
    {"password.content.panel.bounds", new Rectangle(8, 8, 522, 0)}
  };

  public Object[][] getContents()
  {
      return contents;
  }
}
