/*
 * Supplies the French title, a two-argument recommendation format and two integer reference tag
 * patterns for the recommendations-by-purchase widget.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

//-------------------------------------------------------------------------
//
//  RecommendationsByPurchaseResources_fr
//
//  Purpose: resources for the RecommendationsByPurchaseWidget
//
//-------------------------------------------------------------------------

public class RecommendationsByPurchaseResources_fr
    extends ListResourceBundle

{

    /**
     * recommendation.format places argument 0 before sur and argument 1 after it, so arguments X
     * and Y give X sur Y; the tag patterns turn 5 into r_eap_5 and r_p_5.
     */
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    // contents
    final static Object[][] CONTENTS =
    {
      { "title",                         
        "Les clients qui ont acheté ce livre ont également acheté" },
      { "recommendation.format",         new MessageFormat("{0} sur {1}") },
      { "ref.tag",                       new MessageFormat("r_eap_{0,number,integer}") },
      { "ref.tag.feature.id",            new MessageFormat("r_p_{0,number,integer}")
      }
    };

}
