/*
 * French ListResourceBundle giving the range pattern and list delimiter for page labels;
 * getContents returns the shared static array itself.
 */
package com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SidecarPageNumberProviderResources_fr extends ListResourceBundle {
  static final Object[][] CONTENTS = { { "pagelabel.range.format", new MessageFormat("{0} - {1}") }, { "pagelabel.range.list.delimiter", ", " } };
  
  public Object[][] getContents() {
    return CONTENTS;
  }
}
