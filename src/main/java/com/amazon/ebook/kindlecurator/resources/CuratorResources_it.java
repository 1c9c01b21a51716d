/*
 * Supplies Italian curator resources: two cover sizes, built with the inherited pixVal, and a
 * review count label in the inherited CONTENTS_DEFAULT table.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

/**
 * Italian localization specialization for Curator resources.
 */
public class CuratorResources_it extends KindleResourceBundle {

    public CuratorResources_it() {
        // In the review text pattern, argument 1 picks the form: 0 gives only " recensioni", 1
        // gives argument 0 then "1 recensione", and 7 gives argument 0 then "7 recensioni".
        this.CONTENTS_DEFAULT = new Object[][] {
                {"curator.covers.size.dnt", new Dimension( pixVal( 116.54f ), pixVal( 116.54f ) ) },

                {"curator.covers.size.recommendations", new Dimension( pixVal( 135.84f ), pixVal( 211.2f ) ) },

                {"curator.recommendations.review.text", "{1,plural,=0 { recensioni} one {{0} {1,number,integer} recensione} other {{0} {1,number,integer} recensioni}}"},
		};
	}

}
