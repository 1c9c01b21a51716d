/*
 * French key bindings for the runtime test debugger, pairing each of three test commands with a
 * Character.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class RuntimeTestDebuggerResources_fr extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }
   
   private Object[][] contents = {
         
         { "restart.framework.with.test.booklet",          new Character( 'f' ) },
         { "cycle.test",          new Character( 's' ) },
         { "run.test",          new Character( 'x' ) }

   };

}
