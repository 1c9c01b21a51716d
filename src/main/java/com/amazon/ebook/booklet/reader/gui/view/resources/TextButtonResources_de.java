/*
 * Supplies the German-locale font for a text button under one key; FontProvider is called each
 * time a bundle instance is constructed.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class TextButtonResources_de extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  private Object[][] contents = {
    { /* 0 */ "text.button.font", FontProvider.getInstance().getFont( 275 ) },
  };
}
