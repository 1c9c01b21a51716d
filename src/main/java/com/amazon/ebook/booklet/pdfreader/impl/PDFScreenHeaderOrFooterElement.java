/*
 * Screen element for a page header or footer. It keeps the typed PDFHeaderOrFooter beside the
 * generic page element, so the header check and the content data come from it directly.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ui.element.HeaderOrFooter;

public class PDFScreenHeaderOrFooterElement extends PDFScreenElement implements HeaderOrFooter 
 {

    private PDFHeaderOrFooter headerOrFooter;

    public PDFScreenHeaderOrFooterElement(PDFHeaderOrFooter e, PDFPageImage page) {
        super(e,page);
        headerOrFooter = e;
    }

    public boolean isHeader() {
        return headerOrFooter.isHeader();
    }

    public boolean isFloating() {
        return false;
    }

    /**
     * Reports no text, whatever the page element contains.
     */
    @Override
    public boolean hasText() {
        return false;
    }

    PDFPageContentImpl.HeaderFooterData getContentImpl() {
        return headerOrFooter.getContentImpl();
    }

}
