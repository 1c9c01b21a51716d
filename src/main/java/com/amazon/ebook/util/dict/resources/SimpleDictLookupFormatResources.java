/*
 * Base bundle with empty leading and trailing replacement tables, so locales without their own
 * bundle get no prefix or suffix rewrites.
 */
package com.amazon.ebook.util.dict.resources;

import java.util.ListResourceBundle;

public class SimpleDictLookupFormatResources extends ListResourceBundle {

  private static final Object[][] CONTENTS = {
    {"leading.replacement.map", new String[0][]}, {"trailing.replacement.map", new String[0][]}
  };

  @Override
  protected Object[][] getContents() {
    return CONTENTS;
  }
}
