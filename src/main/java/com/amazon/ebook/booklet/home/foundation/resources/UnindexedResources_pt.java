/*
 * Provides the Portuguese header, sort label and item-count pattern for the list of items not yet
 * indexed, along with its English spoken name.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class UnindexedResources_pt extends ListResourceBundle {

  /**
   * The filter header is a choice pattern. A count of 1 yields "Exibindo 1 item", while 0 and any
   * count of 2 or more take a plural branch, so 3 yields "Exibindo 3 itens".
   */
  static final Object[][] CONTENTS =
  {
      {
          "unindexed.header",
          "Itens ainda não indexados" },
      { "unindexed.view.sound", "items not yet indexed" },
      {
          "unindexed.header.filter.all.format",
          "0#Exibindo {0,number,integer} itens|1#Exibindo {0,number,integer} item|2#Exibindo {0,number,integer} itens" },
      {
          "unindexed.header.sort.title.label",
          "Por título" },
  };


  /**
   * @see java.util.ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
