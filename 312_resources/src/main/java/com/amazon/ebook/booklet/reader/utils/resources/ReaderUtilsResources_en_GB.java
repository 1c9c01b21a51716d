package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.z;

import java.awt.Dimension;

/** This resource bundle contains the following IDs:
   reader.text.ellipses
   network.disable.airplane.mode.message
   network.disable.airplane.mode.message.dimension
   network.disable.airplane.mode.button
   network.turn.on.wireless.message
   network.turn.on.wireless.button
   network.message.font
   font.menu.size.list
   pane.text.paged.insets.top
   pane.text.paged.insets.bottom
   pane.text.paged.insets.left
   pane.text.paged.insets.right
 */
public class ReaderUtilsResources_en_GB extends KindleResourceBundle {

    public ReaderUtilsResources_en_GB()
    {
        // The insets use double literals so the division is not integer division, which would make
        // every inset 0. For example, 15.0 / 512.0 is about 0.0293 and 7.0 / 768.0 is about
        // 0.0091, stored as Float. The font sizes form a single group of eight ascending values.
        CONTENTS_DEFAULT = new Object[][] {
          { "reader.text.ellipses",
            new Character('\u2026') },

          // The groups of size choices to show in the font menu
          { "font.menu.size.list",
            new int[][] { { 7, 8, 9, 11, 13, 16, 25, 37 } } },

          // Insets for the text area in "paged" mode, as fractions of the screen size.
          { "pane.text.paged.insets.top",
            new Float( 15.0 / 512.0 ) },

          { "pane.text.paged.insets.bottom",
            new Float( 11.0 / 512.0 ) },

          { "pane.text.paged.insets.left",
            new Float( 5.0 / 128.0 ) },

          { "pane.text.paged.insets.right",
            new Float( 7.0 / 768.0 ) },

          { "network.disable.airplane.mode.message",            "Aeroplane Mode must be turned off to use this feature." },
          { "network.disable.airplane.mode.button",             "Turn Off Aeroplane Mode" },
          { "network.turn.on.wireless.message",                 "Wireless must be turned on to use this feature." },
          { "network.turn.on.wireless.button",                  "Turn On Wireless" },
          { "network.message.font",                             z.oFA().nRc( "dialog", java.awt.Font.PLAIN, 9 ) },
          { "network.disable.airplane.mode.message.dimension",  new Dimension( pixVal( 203.7f ), pixVal( 33.9f ) ) },
        };

        // This table is left empty, so this bundle adds no entries of its own for this density.
        CONTENTS_DPI_167 = new Object[][] {
          // no hard-coded overrides for this DPI
        };

        // This table is also empty and adds no entries for this density.
        CONTENTS_DPI_212 = new Object[][] {
          // no hard-coded overrides for this DPI
        };
    }
}
