/*
 * Supplies the German value for the catalog collator strength: one Integer under one key, for
 * ResourceBundle lookup.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CatalogResources_de extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return CONTENTS;
  }

  static final Object[][] CONTENTS =
  {
    {"catalog.util.collator.strength", new Integer(2)}
  };
}
