/*
 * Dutch book-cover resource bundle whose constructor sets an empty key table, so it adds no
 * entries.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class BookCoverResources_nl extends KindleResourceBundle2
{
    public BookCoverResources_nl()
    {
        CONTENTS_DEFAULT = new Object[][] {

        };
    }
}
