/*
 * Dutch curator resource bundle: the constructor fills the key table with two cover Dimensions
 * built by pixVal and a review-count message with plural forms.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

public class CuratorResources_nl extends KindleResourceBundle
{
    public CuratorResources_nl()
    {
        // In the review text, argument 1 picks the form: 0 prints only " beoordeling", while 1 and
        // other counts print argument 0 and the integer before the word.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "curator.covers.size.dnt", new Dimension(pixVal(116.54F), pixVal(116.54F))
            }, {
                "curator.covers.size.recommendations", new Dimension(pixVal(135.84F), pixVal(211.2F))
            }, {
                "curator.recommendations.review.text", "{1,plural,=0 { beoordeling} one {{0} {1,number,integer} beoordeling} other {{0} {1,number,integer} beoordelingen}}"
            }
        });
    }

}
