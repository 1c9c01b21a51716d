package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

public class HintWidgetResources_fr extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   /**
    * The font and both colours are read once at class initialization. If the font call throws, the
    * class fails to initialize and every lookup through it fails.
    */
   private static final Object[][] contents = {
      { "hint.font", h.getInstance().getFontWithAntialias( 787, true ) },
      { "background.color", c.C },
      { "foreground.color", c.I },
      { "horizontal.space.from.border", new Integer( 20 ) },
      { "hint.default.justification",
      new Integer( 0 ) }
   };
}
