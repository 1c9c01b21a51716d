/*
 * Maps en_GB position debugger dump commands (page intervals, erl and length, cursor state,
 * element and table of contents at cursor) to Character keys.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class PositionDebuggerResources_en_GB extends ListResourceBundle {

     public PositionDebuggerResources_en_GB() {
        super();
    }

     protected Object[][] getContents() {
          return contents;
      }

    /**
     * The five letters are distinct. A lookup of any other key falls to parent bundles or throws
     * MissingResourceException.
     */
    private Object[][] contents = {
                    { "dump.page.intervals",          new Character( 's' ) },
                    { "dump.erl.and.length",          new Character( 'k' ) },
                    { "dump.cursor.state",            new Character( 'c' ) },
                    { "dump.element.at.cursor",       new Character( 'l' ) },
                    { "dump.table.of.contents.at.cursor",       new Character( 'n' ) }
    };
}
