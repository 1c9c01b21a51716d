/*
 * Supplies the Italian location format, close label, spacing, font settings and colours for the
 * search result view.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian search result view settings; sizes are in pixels and font types are style codes read by
 * the view.
 */
public class SearchResultsView2Resources_it extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      // Returns the static array, so every instance of this bundle serves the same values.
      return CONTENTS;
   }

   /**
    * Holds two kinds of font entry: "location.font" is a font object fetched from FontProvider at
    * class load, while the others are a font name plus separate size and type integers.
    */
   private static Object[][] CONTENTS =
   {
      { "format.location", "Posizione {0}" },
      { "clearance.between.location.label.and.snippet", new Integer( 5 ) },
      { "close.label",  "Chiudi" },
      { "font.name",           "Serif-aa" },
      { "prefix.length", new Integer( 70 ) },
      { "margin.right", new Integer( 40 ) },
      { "location.margin.top", new Integer( 14 ) },
      { "location.font", FontProvider.getInstance().getFont(275) },
      {"location.string.font.size", new Integer( 18 ) },
      {"annotation.font.type", new Integer( 0 ) },
      {"location.string.font.type", new Integer( 1 ) },
      { "color.background", Colors.C },
      { "color.foreground", Colors.I },
   };
}
