/*
 * Supplies the Dutch index view values: menu and search labels, column counts of 2, 3 and 4 for
 * the less, normal and more settings, the default font, bounds, row height, gap, keyboard sizes
 * and scroll pane margins. These are {key, value} rows in CONTENTS_DEFAULT, and the three
 * resolution-named tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.indexview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

public class IndexViewResources_nl extends KindleResourceBundle
{
  @SuppressWarnings("unqualified-field-access")
  public IndexViewResources_nl()
  {
    // The keyboard down and up sizes share the pixVal(258.11F) width and differ only in height, 0
    // versus pixVal(135.85F). All four margins use the same pixVal(13.58F), and bound.low takes a
    // smaller argument than bound.high.
    final Object resources[][] = {
      {"index.view.menu.text", "Ga naar index"},
      {"index.view.search.label", "Zoeken in woordenboek"},
      {"index.view.search.domainLabel", "Indexitems"},

      // Change to adjust number of columns
      // e.g. 'index.view.columns.normal' of 4 equates to 4 columns at normal font size.
      {"index.view.columns.less", new Integer(2)},
      {"index.view.columns.normal", new Integer(3)},
      {"index.view.columns.more", new Integer(4)},
      {"index.view.default.font", FontCache.getInstance().getFont("dialog",Font.PLAIN, 9)},

      {"index.view.bound.low", new Integer(pixVal(305.66F))},
      {"index.view.bound.high", new Integer(pixVal(421.13F))},
      {"index.view.row.height", new Integer(pixVal(20.38F))},
      {"index.view.gap", new Integer(pixVal(4.42F))},

      // Keyboard dimensions
      {"index.view.keyboard.down", new Dimension(pixVal(258.11F), 0)},
      {"index.view.keyboard.up", new Dimension(pixVal(258.11F), pixVal(135.85F))},

      // Margins for scroll pane
      {"index.view.margin.top", new Integer(pixVal(13.58F))},
      {"index.view.margin.bottom", new Integer(pixVal(13.58F))},
      {"index.view.margin.left", new Integer(pixVal(13.58F))},
      {"index.view.margin.right", new Integer(pixVal(13.58F))},

    };
    CONTENTS_DEFAULT = resources;

    CONTENTS_600x800_167 = new Object[][] {
    };
    CONTENTS_758x1024_212 = new Object[][] {
    };
    CONTENTS_1072x1448_300 = new Object[][] {
    };
  }
}
