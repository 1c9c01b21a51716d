package com.amazon.ebook.booklet.mobireader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class MobiDictionaryResources_pt extends KindleResourceBundle {
  public MobiDictionaryResources_pt() {
    // Default entries for this Portuguese bundle: dictionary line spacing, font size and font,
    // plus the go-to dialog text. Keys not found in a resolution table below fall back to these
    // values.
    CONTENTS_DEFAULT = (new Object[][] {
        {
          /**
		 * The line spacing for a definition.
		 */
          "mobidictionary.line.spacing", new java.lang.Integer(3)
        }
        ,
        {
          /**
		 * The default font size.
		 */
          "mobidictionary.font.size", new java.lang.Integer(9)
        }
        ,
        {
          /**
		 * The font for a definition.
		 */
          "mobidictionary.font", "dialog"
        }
        ,
      // GoTo Dialog Strings

        {
          /**
		 * Text on menu item to bring up dialog to type a page to navigate directly to
		 */
          "goto.menu.text", "Ir para..."
        }
        ,
        {
          /**
		 * Title for the goto page dialog.
		 */
          "goto.dialog.title", "Ir para"
        }
        ,
      });
    // Overrides only the dictionary font size, 10 instead of 9, for the 1264x1680 screen at 300
    // dpi; every other key still comes from the defaults.
    CONTENTS_1264x1680_300 = (new Object[][] {
        {
          /**
		 * The default font size.
		 */
          "mobidictionary.font.size", new java.lang.Integer(10)
        }
        ,
      });
  }
}
