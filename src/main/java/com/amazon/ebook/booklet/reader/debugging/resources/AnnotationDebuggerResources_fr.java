/*
 * French key bindings for the annotation debugger, mapping each command key to a single Character
 * that ListResourceBundle serves by name.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class AnnotationDebuggerResources_fr extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }
   
   /**
    * All seven characters differ; a repeated key string would leave only the later row, since
    * ListResourceBundle loads rows into a map.
    */
   private Object[][] contents = {
         
         { "cycle.range.states",          new Character( 'g' ) },
         { "cycle.annotation.states",     new Character( 'a' ) },
         { "convert.annotations",     new Character( 'c' ) },
         { "delete.annotations",     new Character( 'd' ) },
         { "create.all.overlapping.highlight.cases",     new Character( 'v' ) },
         { "create.all.note.combination.cases",     new Character( 'n' ) },
         { "overwrite.sidecars",     new Character( 'm' ) }

   };

}
