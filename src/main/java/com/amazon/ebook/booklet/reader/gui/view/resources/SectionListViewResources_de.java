/*
 * Holds German-locale titles, header texts, article-count patterns and layout fractions for a
 * section list view.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class SectionListViewResources_de extends ListResourceBundle {
  protected Object[][] getContents() {
    return contents;
  }

  /**
   * The speaking suffixes use ChoiceFormat syntax (limit#text pairs joined by |) and give Artikel
   * for 0, 1 and 2 or more. The speak format joins its two arguments with a space, so 3 and
   * Artikel give "3 Artikel". The plain format gives "(3)". Each fraction is a Double below 1.
   */
  private Object[][] contents = {

    { /* 0 */ "section.list.view.title", "Rubrikenliste" },
    { /* 1 */ "section.list.header.str1", "Rubrik anzeigen" },
    { /* 2 */ "section.list.header.str2", "Artikel anzeigen" },
    { /* 3 */ "section.list.article.count.speaking.suffixes", new String( "0#Artikel|1#Artikel|2#Artikel" ) },
    { /* 4 */ "section.list.article.count.speak.format", new String( "{0} {1}" ) },
    { /* 5 */ "section.list.article.count.format", new String( "({0})" ) },
    { /* 6 */ "section.name.left.margin.fraction", new Double(0.065) },
    { /* 7 */ "toc.menu.item.left.margin.fraction", new Double( 0.035 ) },
    { /* 8 */ "toc.menu.item.width.fraction", new Double(0.4) },
    { /* 9 */ "column.2.cursor.width.fraction", new Double( 0.05 ) },
    { /* 10 */ "gap.between.cursors.fraction", new Double(0.03)}

  };
}
