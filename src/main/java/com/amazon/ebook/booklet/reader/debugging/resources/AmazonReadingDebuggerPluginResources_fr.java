/*
 * French key bindings for the reading debugger plugin, each command key mapped to one Character
 * held in an instance field returned by getContents.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class AmazonReadingDebuggerPluginResources_fr
                                      extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }
   
   private Object[][] contents = {
         
      { "display.help",          new Character( 'h' ) },
      { "cycle.debuggers",       new Character( 'z' ) },
      { "book.info",             new Character( 'b' ) }
   };

}
