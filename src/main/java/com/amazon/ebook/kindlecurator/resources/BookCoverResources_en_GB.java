/*
 * Supplies the en_GB book cover resource table, which defines no entries.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Contains en_GB book cover resources.
 */
public class BookCoverResources_en_GB extends KindleResourceBundle2 {

    public BookCoverResources_en_GB() {
        CONTENTS_DEFAULT = new Object[][] {};
    }
}
