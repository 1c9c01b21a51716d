/*
 * Supplies German-locale curator resources: square and portrait cover sizes scaled through pixVal,
 * and a plural-aware review-count message.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

public class CuratorResources_de extends KindleResourceBundle
{

    public CuratorResources_de() {
        // In the review text, argument 1 is the count and selects the branch: 0 gives "
        // Rezension", 1 gives "{0} 1 Rezension", and 3 gives "{0} 3 Rezensionen".
        CONTENTS_DEFAULT = (new Object[][] { 

                { "curator.covers.size.dnt", new Dimension(pixVal(116.54f), pixVal(116.54f)) },
                { "curator.covers.size.recommendations", new Dimension(pixVal(135.84f), pixVal(211.20f)) },
                { "curator.recommendations.review.text",
                "{1,plural,=0 { Rezension}" +
                " one {{0} {1,number,integer} Rezension}" +
                " other {{0} {1,number,integer} Rezensionen}}"}
                
        });
    }
}
