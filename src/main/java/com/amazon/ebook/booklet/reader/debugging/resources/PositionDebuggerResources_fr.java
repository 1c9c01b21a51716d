/*
 * French key bindings for the position debugger, mapping each of five dump commands to one
 * Character, returned through getContents.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class PositionDebuggerResources_fr extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }
   
   /**
    * The five characters are all distinct, so each dump command keeps its own key.
    */
   private Object[][] contents = {
         
         { "dump.page.intervals",          new Character( 's' ) },
         { "dump.erl.and.length",          new Character( 'k' ) },
         { "dump.cursor.state",          new Character( 'c' ) },
         { "dump.element.at.cursor",          new Character( 'l' ) },
         { "dump.table.of.contents.at.cursor",          new Character( 'n' ) }

   };

}
