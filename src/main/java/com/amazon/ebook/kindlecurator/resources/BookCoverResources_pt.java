/*
 * Supplies the Portuguese small book cover size as a Dimension whose width and height each pass
 * through pixVal.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

public class BookCoverResources_pt extends KindleResourceBundle
{
    public BookCoverResources_pt()
    {
        // Single key-value row.
        this.CONTENTS_DEFAULT = new Object[][] {

            { "book.cover.small.size", new Dimension(pixVal(185.28f), pixVal(240.0f)) }
        };
    }
}
