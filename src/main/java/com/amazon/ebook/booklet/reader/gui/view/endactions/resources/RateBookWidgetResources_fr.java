/*
 * Supplies the rate-book widget's French title, a minimum widget spacing of 20, font style 1 and
 * font-size step 1.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

//-------------------------------------------------------------------------
//
//  RateBookWidgetResources_fr
//
//  Purpose: resources for the RateBookWidget.
//
//-------------------------------------------------------------------------

public class RateBookWidgetResources_fr extends ListResourceBundle

{

    /**
     * Returns the shared static array; minimum.widget.spacing and both font entries are Integers,
     * so getString works only on title.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
        { "title",                                  "Évaluez ce livre"           },
        { "minimum.widget.spacing",                new Integer(20)             },
        { "font.style",                             new Integer(1)              },
        { "steps.away.from.current.font.size",             new Integer(1)        }
    };

}
