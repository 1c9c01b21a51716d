/*
 * Defines en_GB curator resources as key/value pairs: two cover sizes built as Dimension objects
 * and a plural-aware review text pattern.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

/**
 * Contains en_GB curator resources.
 */
public class CuratorResources_en_GB extends KindleResourceBundle {

    public CuratorResources_en_GB() {
        // In the review pattern, argument 1 picks the branch: 0 gives only " review", 1 gives
        // argument 0 then "1 review", and 3 gives argument 0 then "3 reviews".
        CONTENTS_DEFAULT = new Object[][] {
            {"curator.covers.size.dnt", new Dimension(pixVal(116.54f), pixVal(116.54f))},
            {"curator.covers.size.recommendations", new Dimension(pixVal(135.84f), pixVal(211.2f))},
            {"curator.recommendations.review.text",
                "{1,plural,"
                    + "=0 { review}"
                    + " one {{0} {1,number,integer} review}"
                    + " other {{0} {1,number,integer} reviews}}"
            }
        };
    }
}
