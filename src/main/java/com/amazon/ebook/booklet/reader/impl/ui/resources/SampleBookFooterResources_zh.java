/*
 * Chinese-locale sample-book footer heights, filled in by the constructor as one default table and
 * two DPI-named tables.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SampleBookFooterResources_zh extends KindleResourceBundle
{

  public SampleBookFooterResources_zh()
  {
    // The default table is empty, so the panel height key appears only in the DPI-named tables: 63
    // and 80.
    CONTENTS_DEFAULT = (new Object[0][]);
    CONTENTS_DPI_167 = (new Object[][]
    {
      {
        "sample.book.footer.panel.height", new Integer(63)
      }
    });
    CONTENTS_DPI_212 = (new Object[][]
    {
      {
        "sample.book.footer.panel.height", new Integer(80)
      }
    });
  }

}
