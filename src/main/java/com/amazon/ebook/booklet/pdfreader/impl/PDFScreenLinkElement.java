/*
 * Screen element for a PDF link. It is either built straight from a PDFLink and a page image, or
 * derived from another screen element's bounds and character offsets. Only derived links report
 * text, which controls how PDFScreenInfo.findStartIndex treats them; URI, destination and
 * direction queries go to the wrapped link.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;

import java.awt.Rectangle;
import java.net.URI;

/**
 * Screen link element implementation.
 * 
 */
public class PDFScreenLinkElement extends PDFScreenElement implements Link {

    private boolean  derived = false;
    private PDFLink  link;

    public PDFScreenLinkElement(PDFLink link, PDFPageImage pageImage) {
        super(link, pageImage);
        this.link = link;
    }

    public PDFScreenLinkElement(PDFLink link, PDFScreenElement sourceElement, Rectangle[] bounds,
            int[] charOffsets) {
        super(sourceElement, bounds, charOffsets);
        this.link = link;
        derived = true;
    }

    @Override
    public String getText() {
        if (derived) {
            return super.getText();
        }

        if (this.link == null)
            return null;

        return this.link.getText();
    }

    public PDFLink getLink() {
        return this.link;
    }

    public URI getUri() {
        return link.getUri();
    }

    public boolean isExternal() {
        return link.isExternal();
    }

    /**
     * Derived links count as text, so range searches can land on them; plain links are treated as
     * textless.
     */
    @Override
    public boolean hasText() {
        if (derived)
            return true;
        return false;
    }

    /**
     * Only an actionTypes value of exactly 1 gets the controller's shared handler, while
     * handlesEvent tests bit 1 of a mask.
     */
    @Override
    public ElementActionHandler getActionHandler(int actionTypes) {
        if (actionTypes == 1) {
            return PDFBookController.getElementActionHandler();
        }
        return null;
    }

    @Override
    public boolean handlesEvent(int eventType) {
        if ((eventType & 1) != 0) { return true; }
        return false;
    }


    public String getDestination() {
        return link.getDestination();
    }

    public boolean isInternal() {
        return link.isInternal();
    }
}
