/*
 * Supplies Italian book cover resources by filling the inherited CONTENTS_DEFAULT table with one
 * entry: the small cover size.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

/**
 * Italian localization specialization for BookCoverResources.
 */
public class BookCoverResources_it extends KindleResourceBundle {

    public BookCoverResources_it() {
        // Each row pairs a key with its value, and this assignment replaces any table the
        // superclass set earlier.
        this.CONTENTS_DEFAULT = new Object[][] {
                {"book.cover.small.size", new Dimension( pixVal( 185.28f ),
						 pixVal( 240f ) ) },
	};
    }

}
