/*
 * Provides Portuguese titles, header text, article-count patterns and layout fractions for a
 * section list view.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class SectionListViewResources_pt extends ListResourceBundle
{
  /**
   * The speaking suffixes use ChoiceFormat pattern syntax, which picks "artigo" for 1 and
   * "artigos" for 0 or for 2 and above; every layout value is a Double between 0 and 1.
   */
  private Object[][] contents = { { "section.list.view.title", "Lista de seções" }, { "section.list.header.str1", "exibir seção" }, { "section.list.header.str2", "exibir artigos" }, { "section.list.article.count.speaking.suffixes", new String("0#artigos|1#artigo|2#artigos") }, { "section.list.article.count.speak.format", new String("{0} {1}") }, { "section.list.article.count.format", new String("({0})") }, { "section.name.left.margin.fraction", new Double(0.065D) }, { "toc.menu.item.left.margin.fraction", new Double(0.035D) }, { "toc.menu.item.width.fraction", new Double(0.4D) }, { "column.2.cursor.width.fraction", new Double(0.05D) }, { "gap.between.cursors.fraction", new Double(0.03D) } };

  protected Object[][] getContents()
  {
    return this.contents;
  }
}
