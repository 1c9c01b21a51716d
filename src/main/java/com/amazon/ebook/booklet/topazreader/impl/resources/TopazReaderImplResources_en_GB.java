/*
 * Holds the British English resource tables for the image viewer and reader: a default table plus
 * one table each for 167 and 212 dpi screens. The constructor fills these three tables, which are
 * inherited from the parent bundle class. Each row pairs a string key with a boxed integer, an
 * integer array, a Point, a Rectangle or a resource path string.
 */
package com.amazon.ebook.booklet.topazreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Point;
import java.awt.Rectangle;

public class TopazReaderImplResources_en_GB extends KindleResourceBundle
{

  //########################
  // Public Object Methods
  //########################

  public TopazReaderImplResources_en_GB()
  {
    // The default line spacing of 0 is one of the listed spacing values 0, 1 and 2.
    CONTENTS_DEFAULT = new Object[][]
    {
      { "font.topaz.linespacing.values",            new int[] { 0, 1, 2 }                                             },
      { "topaz.line.spacing.default",               new Integer(0)                                                   },
      { "topaz.imageviewer.bottom.gutter",          new Integer(5)                      },
    };

    // The tap zone starts at the icon point and is 50 by 50 pixels. For example, portrait (456,
    // 75) covers x 456 to 505 and y 75 to 124. Landscape moves only x, by 200.
    CONTENTS_DPI_167 = new Object[][]
    {
      { "platform.screen.dpi",                                new Integer(167)                                                   },
      { "topazreader.default.font.zoom.factors",              new int[] {70, 80, 90, 110, 130, 160, 250, 370}       },
      { "topazreader.default.font.zoom.factors.cjk",          new int[] {70, 80, 90, 110, 130, 160, 250, 370}       },
      { "topaz.imageview.closebutton.icon.portrait.point",        new Point(456, 75)                         },
      { "topaz.imageview.closebutton.icon.landscape.point",        new Point(656, 75)                        },
      { "topaz.imageview.closebutton.tapzone.portrait.rectangle",      new Rectangle(456, 75, 50, 50)     },
      { "topaz.imageview.closebutton.tapzone.landscape.rectangle",    new Rectangle(656, 75, 50, 50)      },
      { "topaz.imageview.closebutton.icon.filename",              "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshi/iconClose.png"}
    };

    // Both zoom lists have eight steps, but the CJK list differs in its second to sixth values.
    // The tap zone is again 50 by 50 at the icon point, and landscape moves x by 266.
    CONTENTS_DPI_212 = new Object[][]
    {
      { "platform.screen.dpi",                                new Integer(212)                                                   },
      { "topazreader.default.font.zoom.factors",              new int[] {71, 78, 85, 92, 105, 126, 170, 292}       },
      { "topazreader.default.font.zoom.factors.cjk",          new int[] {71, 82, 88, 95, 102, 119, 170, 292}       },
      { "topaz.imageview.closebutton.icon.portrait.point",        new Point(608, 100)                          },
      { "topaz.imageview.closebutton.icon.landscape.point",        new Point(874, 100)                         },
      { "topaz.imageview.closebutton.tapzone.portrait.rectangle",      new Rectangle(608, 100, 50, 50)    },
      { "topaz.imageview.closebutton.tapzone.landscape.rectangle",    new Rectangle(874, 100, 50, 50)     },
      { "topaz.imageview.closebutton.icon.filename",              "/com/amazon/ebook/booklet/reader/impl/ui/resources/assets/yoshime3/iconClose.png"}
    };
  }

}
