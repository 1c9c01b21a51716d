/*
 * Maps label keys to Portuguese patterns for page and location text, looked up through
 * getContents.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class PageLabelFormatterResources_pt extends ListResourceBundle
{
  /**
   * With {0} as 10 and {1} as 12, format.pages reads "Páginas 10–12".
   */
  static final Object[][] contents = { { "format.location", "Posição {0}" }, { "format.page", "Página {0}" }, { "format.page_and_location", "Página {0} • Posição {1}" }, { "format.page_and_location.spoken", "Página {0}, Posição {1}" }, { "format.pages", "Páginas {0}–{1}" }, { "page.unknown", "Página não numerada (Posição {0})" } };

  protected Object[][] getContents()
  {
    return contents;
  }
}
