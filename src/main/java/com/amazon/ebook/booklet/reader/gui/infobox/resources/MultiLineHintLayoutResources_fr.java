/*
 * French layout margins for multi-line hints, stored as Integer values and returned by
 * getContents.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import java.util.ListResourceBundle;

public class MultiLineHintLayoutResources_fr extends ListResourceBundle
{
   private static final Object[][] contents = {

   { "horizontal.margin", new Integer( 0 ) },
   { "vertical.margin", new Integer( 2 ) }, };

   protected Object[][] getContents()
   {
      return contents;
   }

}
