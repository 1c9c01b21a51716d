/*
 * Gives German-locale cursor sizing for a label widget: a cursor height and a clearance from the
 * baseline, both Integer values.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class SimpleLabelWidgetResources_de extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents = new Object[][]{

    { /* 0 */ "cursor.height", new Integer( 5 ) },
    { /* 1 */ "curosr.clearance.from.baseline", new Integer( 6 ) },

  };
}
