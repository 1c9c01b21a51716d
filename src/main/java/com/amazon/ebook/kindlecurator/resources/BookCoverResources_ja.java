/*
 * Supplies a Japanese-locale book cover resource bundle whose content table is empty, defining no
 * keys.
 */
package com.amazon.ebook.kindlecurator.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

public class BookCoverResources_ja extends KindleResourceBundle2 {
    public BookCoverResources_ja() {
        CONTENTS_DEFAULT = new Object[][] {
        };
    }
}
