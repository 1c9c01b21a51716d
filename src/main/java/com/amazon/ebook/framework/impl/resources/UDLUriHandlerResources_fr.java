/*
 * French fallback text for items lacking metadata: unknown.title maps to a parenthesised
 * placeholder, and unknown.author maps to an empty string.
 */
package com.amazon.ebook.framework.impl.resources;

import java.util.ListResourceBundle;

public class UDLUriHandlerResources_fr extends ListResourceBundle {

  protected Object[][] getContents() {
    return contents;
  }

  static final Object[][] contents =
  {
    { "unknown.title"                    , "(titre manquant)" },
    { "unknown.author"                   , "" },
  };
}
