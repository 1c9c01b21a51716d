/*
 * Supplies the add-to-wishlist widget's French label, font style, font-size step and reference tag
 * feature id.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

//-------------------------------------------------------------------------
//
//  AddToWishlistWidgetResources_fr
//
//  Purpose: resources for the AddToWishlistWidget
//
//-------------------------------------------------------------------------

public class AddToWishlistWidgetResources_fr
    extends ListResourceBundle

{

    /**
     * The ref.tag.feature.id here is a String, whereas the recommendation bundles store a
     * MessageFormat under the same key, so callers must cast per bundle.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
      { "button.text",                     "Ajouter à la liste de souhaits" },
      { "font.style",                      new Integer(1)                   },
      { "steps.away.from.current.font.size",      new Integer(1)            },
      { "ref.tag.feature.id",              "aw"                             }
    };
}
