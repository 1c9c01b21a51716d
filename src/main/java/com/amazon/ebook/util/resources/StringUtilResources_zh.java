/*
 * Supplies the Chinese ellipsis character under the key ellipses through a ListResourceBundle.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class StringUtilResources_zh
  extends ListResourceBundle
{
  static final Object[][] CONTENTS = { { "ellipses", "…" } };
  
  public Object[][] getContents()
  {
    return CONTENTS;
  }
}
