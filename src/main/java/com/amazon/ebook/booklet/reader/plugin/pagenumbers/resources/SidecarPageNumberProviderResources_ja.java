/*
 * Japanese-locale bundle holding the pattern for a page-label range and the delimiter between
 * ranges.
 */
package com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SidecarPageNumberProviderResources_ja extends ListResourceBundle {
   /**
    * The range pattern fills {0} and {1}, so 5 and 9 give "5 - 9".
    */
   static final Object[][] CONTENTS = new Object[][]{{"pagelabel.range.format", new MessageFormat("{0} - {1}")}, {"pagelabel.range.list.delimiter", ", "}};

   public Object[][] getContents() {
      return CONTENTS;
   }
}
