/*
 * Supplies Japanese curator values: two cover sizes converted through pixVal and a plural
 * review-count message.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

public class CuratorResources_ja extends KindleResourceBundle {
    public CuratorResources_ja() {
        // The review message selects by argument 1: zero shows only the label, and other counts
        // prefix argument 0 and the count as an integer.
        CONTENTS_DEFAULT = new Object[][]{
            new Object[] { "curator.covers.size.dnt", new Dimension(pixVal(116.54f), pixVal(116.54f)) },
            new Object[] { "curator.covers.size.recommendations", new Dimension(pixVal(135.84f), pixVal(211.2f)) },
            new Object[] { "curator.recommendations.review.text", "{1,plural,=0 {件のレビュー} one {{0} {1,number,integer}件のレビュー} other {{0} {1,number,integer}件のレビュー}}" }
        };
    }
}
