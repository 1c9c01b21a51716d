/*
 * French key bindings for the social debugger, mapping five commands for sharing state and delay
 * to single Characters.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class SocialDebuggerResources_fr extends ListResourceBundle
{
   protected Object[][] getContents()
   {
      return contents;
   }
   
   /**
    * All five characters are distinct across these commands.
    */
   private Object[][] contents = {
         
         { "cycle.states",          new Character( 'c' ) },
         { "decrease.share.delay",          new Character( 's' ) },
         { "increase.share.delay",          new Character( 'a' ) },
         { "toggle.sharing.enabled",          new Character( 'd' ) },
         { "end.sharing.operation",          new Character( 'e' ) }

   };

}
