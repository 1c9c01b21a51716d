/*
 * Supplies Spanish labels, spoken article-count patterns and layout fractions for a section list
 * view as a ListResourceBundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class SectionListViewResources_es extends ListResourceBundle
{
    /**
     * An instance field, so each bundle instance builds its own array. The suffixes use
     * ChoiceFormat syntax: a count of 1 selects "artículo", 0 or 2 and above select "artículos",
     * so with the speak format a count of 3 reads "3 artículos". Fraction entries are Double, not
     * Integer.
     */
    private Object[][] contents =
    {
        {"section.list.view.title",                                   "Lista de secciones"},
        {"section.list.header.str1",                                  "ver sección"},
        {"section.list.header.str2",                                  "ver artículos"},
        {"section.list.article.count.speaking.suffixes",              new String("0#artículos|1#artículo|2#artículos")},
        {"section.list.article.count.speak.format",                   new String("{0} {1}")},
        {"section.list.article.count.format",                         new String("({0})")},
        {"section.name.left.margin.fraction",                         new Double(0.065)},
        {"toc.menu.item.left.margin.fraction",                        new Double(0.035)},
        {"toc.menu.item.width.fraction",                              new Double(0.4)},
        {"column.2.cursor.width.fraction",                            new Double(0.05)},
        {"gap.between.cursors.fraction",                              new Double(0.03)},
    };

  protected Object[][] getContents()
  {
    return contents;
  }
}
