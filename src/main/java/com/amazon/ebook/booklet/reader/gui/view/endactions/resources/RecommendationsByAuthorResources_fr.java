/*
 * Supplies the French title and two MessageFormat reference tag patterns for the
 * recommendations-by-author widget.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

//-------------------------------------------------------------------------
//
//  RecommendationsByAuthorResources_fr
//
//  Purpose: resources for the RecommendationsByAuthorWidget
//
//-------------------------------------------------------------------------

public class RecommendationsByAuthorResources_fr
    extends ListResourceBundle

{

    /**
     * Both patterns format argument 0 as an integer in the default locale: 3 yields r_eaa_3 and
     * r_a_3, while a fractional 2.7 is rounded to 3 first.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
      { "title",                         "Autres ouvrages de cet auteur"        },
      { "ref.tag",                       new MessageFormat("r_eaa_{0,number,integer}")     },
      { "ref.tag.feature.id",            new MessageFormat("r_a_{0,number,integer}")
      }
    };

}
