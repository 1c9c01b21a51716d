/*
 * Russian book-cover resource bundle whose default contents table is empty, so it defines no keys.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class BookCoverResources_ru 
  extends KindleResourceBundle2
{
  public BookCoverResources_ru()
  {
    this.CONTENTS_DEFAULT = new Object[0][];
  }
}
