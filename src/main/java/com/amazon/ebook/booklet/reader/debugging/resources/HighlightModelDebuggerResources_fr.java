/*
 * A French one-entry table binding the line-state dump command to a Character.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class HighlightModelDebuggerResources_fr extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }
   
   private Object[][] contents = {
         
         { "dump.line.state",          new Character( 'd' ) }

   };

}
