/*
 * Supplies key-value resource tables: line-spacing options with their default, and per-DPI screen
 * density plus plain and CJK font zoom factor lists for 167 and 212 DPI.
 */
package com.amazon.ebook.booklet.topazreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class TopazReaderImplResources_ja extends KindleResourceBundle 
{
  
  /**
   * Each table row pairs a string key with its value.
   */
  public TopazReaderImplResources_ja() {
    // Populate the inherited per-DPI resource tables.
    CONTENTS_DEFAULT     = new Object[][]
                                  { { "font.topaz.linespacing.values", new int[] {0, 1, 2} },
                                    { "topaz.line.spacing.default",    new Integer(0)      }  };

    // At this DPI both zoom lists are identical, each holding eight ascending values.
    CONTENTS_DPI_167     = new Object[][]
                                  { { "platform.screen.dpi", new Integer(167) },
                                    { "topazreader.default.font.zoom.factors",     new int[] {  70,  80,  90, 110, 130, 160, 250, 370 } },
                                    { "topazreader.default.font.zoom.factors.cjk", new int[] {  70,  80,  90, 110, 130, 160, 250, 370 } },
                                    };

    // Here the CJK list differs from the plain one in its second through sixth entries, e.g. 82
    // versus 78.
    CONTENTS_DPI_212     = new Object[][]
                                  { { "platform.screen.dpi", new Integer(212) },
                                    { "topazreader.default.font.zoom.factors",     new int[] { 71, 78, 85,  92, 105, 126, 170, 292 } },
                                    { "topazreader.default.font.zoom.factors.cjk", new int[] { 71, 82, 88,  95, 102, 119, 170, 292 } },
                                    };
  }


}
