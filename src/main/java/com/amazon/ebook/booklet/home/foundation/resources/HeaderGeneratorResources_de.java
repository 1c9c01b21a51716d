/*
 * German labels for the home header's filter and sort choices, with a count pattern for each
 * filter and a label variant for each sort. Every value is a plain String, count patterns
 * included, so a caller has to build any ChoiceFormat or MessageFormat from them itself.
 * getContents stays protected, matching the ListResourceBundle signature.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HeaderGeneratorResources_de
  extends ListResourceBundle
{
  /**
   * Each count pattern picks a German form by count: 0 and 2 or more give the plural, 1 the
   * singular, so 3 books give "3 Bücher" and 1 book gives "1 Buch". The prompt formats "{0}{1}"
   * add no separator, so any spacing has to come from the arguments, as the trailing space in
   * "filter by " would.
   */
  static final Object[][] contents = { { "home.header.filter.sound", "filter by " }, { "home.header.filter.prompt.format", "{0}{1}" }, { "home.header.filter.all", "Alle meine Inhalte" }, { "home.header.filter.all.format", "0#{0,number,integer} Inhalte|1#{0,number,integer} Inhalt|2#{0,number,integer} Inhalte" }, { "home.header.filter.books", "B\u00fccher" }, { "home.header.filter.books.format", "0#{0,number,integer} B\u00fccher|1#{0,number,integer} Buch|2#{0,number,integer} B\u00fccher" }, { "home.header.filter.collections", "Sammlungen" }, { "home.header.filter.collections.format", "0#{0,number,integer} Sammlungen|1#{0,number,integer} Sammlung|2#{0,number,integer} Sammlungen" }, { "home.header.filter.pdocs", "Pers\u00f6nliche Dokumente" }, { "home.header.filter.pdocs.format", "0#{0,number,integer} Pers\u00f6nliche Dokumente|1#{0,number,integer} Pers\u00f6nliches Dokument|2#{0,number,integer} Pers\u00f6nliche Dokumente" }, { "home.header.filter.subs", "Abonnements" }, { "home.header.filter.subs.format", "0#{0,number,integer} Abonnements|1#{0,number,integer} Abonnement|2#{0,number,integer} Abonnements" }, { "home.header.no.options", "" }, { "home.header.sort.sound", "sort by " }, { "home.header.sort.prompt.format", "{0}{1}" }, { "home.header.sort.author", "Autor" }, { "home.header.sort.author.label", "Nach Autor" }, { "home.header.sort.collections", "Sammlungen" }, { "home.header.sort.collections.label", "Nach Sammlung" }, { "home.header.sort.collectionsonly", "Nur Sammlungen" }, { "home.header.sort.collectionsonly.label", "Nur nach Sammlung" }, { "home.header.sort.recent", "Zuletzt verwendet" }, { "home.header.sort.recent.label", "Zuletzt verwendet" }, { "home.header.sort.relevance", "Relevanz" }, { "home.header.sort.relevance.label", "Nach Relevanz" }, { "home.header.sort.title", "Titel" }, { "home.header.sort.title.label", "Nach Titel" } };
  
  protected Object[][] getContents() { return contents; }
}
