/*
 * English bundle whose trailing rules strip "'s" or "'S", as in "book's" becoming "book"; the
 * leading table comes from the base bundle.
 */
package com.amazon.ebook.util.dict.resources;

import java.util.ListResourceBundle;

public class SimpleDictLookupFormatResources_en extends ListResourceBundle {
  private static final Object[][] CONTENTS = {
    {"trailing.replacement.map", new String[][] {{"'s", ""}, {"'S", ""}}}
  };

  @Override
  protected Object[][] getContents() {
    return CONTENTS;
  }
}
