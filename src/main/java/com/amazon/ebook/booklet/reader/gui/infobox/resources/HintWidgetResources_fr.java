/*
 * French appearance settings for the hint widget: a font, two colors, spacing and a justification
 * value, served by key.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class HintWidgetResources_fr extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }

   /**
    * Being static, this table calls FontProvider.getInstance() while the class initializes, so the
    * font provider must work before this bundle is first loaded.
    */
   private static final Object[][] contents = {
      { "hint.font", FontProvider.getInstance().getFontWithAntialias( 787, true ) },
      { "background.color", Colors.C },
      { "foreground.color", Colors.I },
      { "horizontal.space.from.border", new Integer( 20 ) },
      { "hint.default.justification",
      new Integer( 0 ) }
   };
}
