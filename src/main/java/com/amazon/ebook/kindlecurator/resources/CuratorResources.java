/*
 * Sets default curator resources: cover Dimensions for two views and a plural-aware pattern for
 * the review count.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

/**
 * Generic Kindle Curator Resources
 */
public class CuratorResources extends KindleResourceBundle
{
    public CuratorResources()
    {
        // In the review pattern, {1} = 0 yields " review", 1 yields {0} then "1 review", and 5
        // yields {0} then "5 reviews".
        CONTENTS_DEFAULT = new Object[][] {
            {"curator.covers.size.dnt", new Dimension(pixVal(116.54f), pixVal(116.54f))},
            {"curator.covers.size.recommendations", new Dimension(pixVal(135.84f), pixVal(211.2f))},
            // Message Format resource
            // {1} = number of reviews, selects the plural form
            {"curator.recommendations.review.text", "{1,plural,=0 { review} one {{0} {1,number,integer} review} other {{0} {1,number,integer} reviews}}"}
        };
    }
}
