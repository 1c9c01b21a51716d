/*
 * Binds en_GB debugger commands (help, cycle debuggers, book info) to single-key Character values.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class AmazonReadingDebuggerPluginResources_en_GB extends ListResourceBundle {


    public AmazonReadingDebuggerPluginResources_en_GB() {
        super();
    }

     protected Object[][] getContents() {
          return contents;
      }

    /**
     * The three letters are distinct, and callers cast getObject to Character.
     */
    private Object[][] contents = {
                    { "display.help", new Character( 'h' ) },
                    { "cycle.debuggers", new Character( 'z' ) },
                    { "book.info", new Character( 'b' ) }
    };
}
