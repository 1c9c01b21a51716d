/*
 * Binds en_GB runtime test debugger commands (restart with test booklet, cycle test, run test) to
 * the keys 'f', 's' and 'x'.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class RuntimeTestDebuggerResources_en_GB extends ListResourceBundle {

     /**
      * getBundle needs this public no-argument constructor.
      */
     public RuntimeTestDebuggerResources_en_GB() {
        super();
    }

     protected Object[][] getContents() {
          return contents;
      }

    private Object[][] contents = {
                    { "restart.framework.with.test.booklet", new Character( 'f' ) },
                    { "cycle.test", new Character( 's' ) },
                    { "run.test", new Character( 'x' ) }
    };
}
