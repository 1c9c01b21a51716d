/*
 * Immutable record of one screen request: the page, the controller, whether the page image is
 * suppressed, and whether a refresh is forced even when nothing else changed.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenUpdate;

public class PDFScreenUpdate extends ScreenUpdate {

    final boolean          forceRefresh;
    final boolean          suppressImage;
    final PDFPage          page;
    final PDFBookController bookController;

    public PDFScreenUpdate(boolean forceRefresh, boolean suppressImage, PDFPage page,
            PDFBookController bookController) {
        
        this.forceRefresh = forceRefresh;
        this.suppressImage = suppressImage;
        this.page = page;
        this.bookController = bookController;
    }
}
