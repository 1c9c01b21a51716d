/*
 * Binds the en_GB highlight model debugger's one command, dumping line state, to the key 'd'.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class HighlightModelDebuggerResources_en_GB extends ListResourceBundle {

     public HighlightModelDebuggerResources_en_GB() {
        super();
    }

     protected Object[][] getContents() {
          return contents;
      }

    private Object[][] contents = {
                    { "dump.line.state",    new Character( 'd' ) }
    };
}
