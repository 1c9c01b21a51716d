/*
 * French bundle with the same key as the base bundle, mapping each AE/OE ligature character, in
 * either case, to its two-letter spelling.
 */
package com.amazon.ebook.booklet.search.sdk.stemming.resources;

import java.util.HashMap;
import java.util.ListResourceBundle;

public class StemmerResources_fr extends ListResourceBundle {

  private static final Object[][] contents =
  {
  	{ "ligature.replace.map", new HashMap() {{
  		put(new Character('\u00C6'), "AE");
  		put(new Character('\u00E6'), "ae");
  		put(new Character('\u0152'), "OE");
  		put(new Character('\u0153'), "oe");
  	}}},
  };
	 
  protected Object[][] getContents() {
    return contents;
  }
  
}
