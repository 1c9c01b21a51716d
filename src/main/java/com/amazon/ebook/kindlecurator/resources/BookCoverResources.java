/*
 * Book cover resource bundle whose constructor sets CONTENTS_DEFAULT to an empty table.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

/**
 * Generic Book Cover Resources
 */
public class BookCoverResources extends KindleResourceBundle2 {

    public BookCoverResources() {
        CONTENTS_DEFAULT = new Object[][] {
        };
    }
}
