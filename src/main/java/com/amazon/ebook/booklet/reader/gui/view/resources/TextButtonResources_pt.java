/*
 * Provides the single font used by a text button, fetched from FontProvider each time a bundle
 * object is constructed.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

public class TextButtonResources_pt extends ListResourceBundle
{
  private Object[][] contents = { { "text.button.font", FontProvider.getInstance().getFont(275) } };

  protected Object[][] getContents()
  {
    return this.contents;
  }
}
