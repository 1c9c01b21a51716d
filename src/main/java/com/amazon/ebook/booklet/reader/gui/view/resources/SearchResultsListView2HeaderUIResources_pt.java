/*
 * Gives the Portuguese header title pattern and two colors for a search results list.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class SearchResultsListView2HeaderUIResources_pt extends ListResourceBundle
{
  protected Object[][] getContents()
  {
    return this.contents;
  }

  /**
   * An instance field, so each bundle object gets its own array.
   */
  private Object[][] contents = { { "header.title", "Resultados da pesquisa: exibindo {0} resultados" }, { "color.foreground", Colors.I }, { "color.background", Colors.C } };
}
