/*
 * Spanish bundle with one entry: single-character ellipsis text under key "ellipses".
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class StringUtilResources_es extends ListResourceBundle {
  static final Object[][] CONTENTS = {
      { "ellipses", "\u2026" },
  };
  
  public Object[][] getContents() {
    return CONTENTS;
  }
}
