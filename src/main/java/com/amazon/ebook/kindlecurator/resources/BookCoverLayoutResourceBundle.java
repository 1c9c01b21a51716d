/*
 * Supplies default Dimension values for the small, medium and large book cover sizes by filling
 * CONTENTS_DEFAULT when the bundle is constructed.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Dimension;

/**
 * Generic Book Cover Layout Resources
 */
public class BookCoverLayoutResourceBundle extends KindleResourceBundle2 {

    public BookCoverLayoutResourceBundle()
    {
        // Each width and height passes through pixVal before its Dimension is built.
        CONTENTS_DEFAULT = new Object[][] {
                {"book.cover.small.size", new Dimension(pixVal(185.28f), pixVal(240f))},
                {"book.cover.medium.size", new Dimension(pixVal(184.8f), pixVal(240f))},
                {"book.cover.large.size", new Dimension(pixVal(257.28f), pixVal(347.52f))}
        };
    }
}
