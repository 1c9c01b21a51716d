/*
 * Holds the British English labels for the browser's application menu, served by
 * ListResourceBundle from one static table of String pairs.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class UIAppMenuResources_en_GB extends ListResourceBundle
{

  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Article mode has one key for each direction of the toggle rather than a single label.
   */
  static final Object[][] contents =
  {
    // Labels
    { "open.history.view.label", "History" },
    { "open.bookmarks.view.label", "Bookmarks" },
    { "open.settings.view.label", "Browser Settings" },
    { "bookmark.this.page.label", "Bookmark This Page" },
    { "enter.url.label", "Enter URL" },
    { "article_mode.set.label", "Article Mode" },
    { "article_mode.clear.label", "Web Mode" },
    { "zoom.in.label", "Zoom In" },
    { "zoom.out.label", "Zoom Out" },
    { "screen.rotation.label", "Screen Rotation" },
    { "font.size.label", "Change Font Size" }

  };

}
