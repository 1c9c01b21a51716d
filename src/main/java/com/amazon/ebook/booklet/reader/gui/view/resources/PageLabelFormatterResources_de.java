/*
 * Maps keys to German page-label patterns whose {0} and {1} slots are filled by
 * MessageFormat-style formatting.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class PageLabelFormatterResources_de extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = {

    { /* 0 */ "format.location", "Position {0}" },
    { /* 1 */ "format.page", "Seite {0}" },
    { /* 2 */ "format.page_and_location", "Seite {0} \u2022 Position {1}" },
    { /* 3 */ "format.page_and_location.spoken", "Seite {0}, Position {1}" },
    { /* 4 */ "format.pages", "Seiten {0}\u2013{1}" },

    // Label for pages without a page number, shown with their location
    { /* 5 */ "page.unknown", "Nicht nummerierte Seite (Position {0})" },

  };
}
