/*
 * Supplies the buy-now widget's French label, font style 1, font-size step 1 and the feature id
 * bn_b.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

//-------------------------------------------------------------------------
//
//  BuyNowWidgetResources_fr
//
//  Purpose: resources for the BuyNowWidget
//
//-------------------------------------------------------------------------

public class BuyNowWidgetResources_fr
    extends ListResourceBundle

{

    /**
     * Returns the shared static array; every value is a String or Integer, so getString works on
     * button.text and ref.tag.feature.id only.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
      { "button.text",                     "Acheter maintenant" },
      { "font.style",                      new Integer(1)       },
      { "steps.away.from.current.font.size",      new Integer(1)  },
      { "ref.tag.feature.id",              "bn_b"               }
    };

}
