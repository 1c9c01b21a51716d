/*
 * Provides labels, sizes and fonts for the browser's history, bookmarks and settings list views in
 * British English. Values mix Strings, Integers, Insets, Points and Font objects, so readers use
 * getObject and cast to the type stored under each key.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Insets;
import java.awt.Point;
import java.util.ListResourceBundle;

public class BrowserUIResources_en_GB extends ListResourceBundle
{
  /**
   * Built in a static initializer, so each FontProvider call runs once at class load, and an
   * exception there surfaces as ExceptionInInitializerError. The left and right action widths of
   * 60 and 40 equal margin.left and margin.right in the text line item resources. The cursor band
   * starts at y 40 with height 7, below the title baseline at 32.
   */
  static final Object[][] contents =
  {
    // Placement
      { "view.close.button.font", FontProvider.getInstance().getFont(785) },
      { "view.close.button.inset", new Insets(1, 0, 0, 0) },

    // Browser History View Strings
      { "view.history.title", "History" },

    // Browser Bookmarks View Strings
      { "view.bookmarks.title", "Bookmarks" },
      { "view.bookmarks.button.delete.label", "delete bookmark" },
      { "view.bookmarks.button.edit.label", "edit bookmark"},
      { "view.bookmarks.button.addto.label", "add to bookmarks"},
      { "view.bookmarks.button.font", FontProvider.getInstance().getFontWithFlags(17, true, true) },
      { "view.three_action_item.button_action.vertical.spacing", new Integer(38) },

    // Browser Settings View Strings
      { "view.settings.title", "Browser Settings" },

    // Text list items for views

      { "view.item.height", new Integer(64) },
      { "view.settings.item.height", new Integer(82) },

      { "view.bookmarks.edit.name.title", "Edit name:" },

      { "view.bookmarks.item.name.unknown", "New Bookmark" },

      { "view.history.item.title.unknown", "No Title" },

    // Three-action list items for views

      { "view.three_action_item.cursor.height", new Integer(7) },
      { "view.three_action_item.cursor.y", new Integer(40) },
      { "view.three_action_item.left_action.width", new Integer(60) },
      { "view.three_action_item.left_action.img", "Home_LeftSmArrow.gif" },
      { "view.three_action_item.left_action.img.pos", new Point(44, 38) },
      { "view.three_action_item.right_action.width", new Integer(40) },
      { "view.three_action_item.right_action.img", "Home_RightSmArrow.gif" },
      { "view.three_action_item.right_action.img.pos", new Point(10, 38) },
      { "view.three_action_item.middle_action.title.baseline", new Point(0, 32) },
      { "view.three_action_item.middle_action.title.and.desc.spacing", new Integer(40) },
      { "view.three_action_item.middle_action.title.font", FontProvider.getInstance().getFontWithFlags(279, true, false) },
      { "view.three_action_item.middle_action.desc.font", FontProvider.getInstance().getFontWithFlags(275, true, false) }
  };


  /**
   * ListResourceBundle converts this table into its lookup map on first use.
   */
  public Object[][] getContents()
  {
    return contents;
  }


}
