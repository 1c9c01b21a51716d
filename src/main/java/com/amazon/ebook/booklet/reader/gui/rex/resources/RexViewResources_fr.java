/*
 * Holds RexView's French margins and footer offset as five Integers: 30 top, left and right, 20
 * bottom, footer y offset 20.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

// -----------------------------------------------------------------------------
//
// Class: RexViewResources_fr
//
// This class contains the French metric resources for RexView.
//
// -----------------------------------------------------------------------------
public class RexViewResources_fr extends ListResourceBundle
{

    public Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * The trailing comma after the last row is legal in a Java array initializer and adds no
     * entry.
     */
    static final Object[][] CONTENTS = 
    {
        { "view.top.margin",      new Integer(30)     },
        { "view.bottom.margin",   new Integer(20)     },
        { "view.left.margin",     new Integer(30)     },
        { "view.right.margin",    new Integer(30)     },
        { "footer.y.offset",      new Integer(20)     },
    };
}
