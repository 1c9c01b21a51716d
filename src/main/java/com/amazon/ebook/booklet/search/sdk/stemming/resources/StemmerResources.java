/*
 * Base resource bundle where "ligature.replace.map" maps to an empty map, so locales without their
 * own bundle replace no ligatures.
 */
package com.amazon.ebook.booklet.search.sdk.stemming.resources;

import java.util.HashMap;
import java.util.ListResourceBundle;

public class StemmerResources extends ListResourceBundle {

  private static final Object[][] contents =
  {
  	{ "ligature.replace.map", new HashMap() },
  };
	 
  protected Object[][] getContents() {
    return contents;
  }
  
}
