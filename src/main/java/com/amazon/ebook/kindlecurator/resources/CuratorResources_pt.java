package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

/**
 * A localization class containing Portuguese resources for the curator application.
 */
public class CuratorResources_pt extends KindleResourceBundle
{
    /**
     * Sets the default Portuguese contents: cover dimensions and the review count text.
     */
    public CuratorResources_pt()
    {
        // The "=0" branch prints no {0} and no count, so a zero total shows just the word. The
        // "one" and "other" branches prefix {0} and format {1} as an integer. The key on the
        // second entry's line is a constant, so that ternary always yields the non-null key.
        this.CONTENTS_DEFAULT = new Object[][] {
            { "curator.covers.size.dnt", new Dimension(pixVal(116.54f), pixVal(116.54f)) }, 
            { "curator.recommendations.review.text".length() == 0 ? null : "curator.covers.size.recommendations", new Dimension(pixVal(135.84f), pixVal(211.2f))},
            { "curator.recommendations.review.text", "{1,plural," +
            		"=0 { avaliação}" +
            		" one {{0} {1,number,integer} avaliação}" +
                    " other {{0} {1,number,integer} avaliações}}" },
        };
    }
}
