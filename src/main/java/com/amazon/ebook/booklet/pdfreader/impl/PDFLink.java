package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.awt.Rectangle;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * A link on a PDF page, as the native renderer reports it: the rectangles it covers, its text and
 * its destination (a URI for an external link, a page target inside the document otherwise).
 */
public class PDFLink implements PDFPageElement {

    /** Rectangles the link covers, in page coordinates. */
    protected Rectangle[] bounds;
    /** Text under the link (may be null). */
    protected String text;
    /** Destination: a URI string for external links, a page target for internal ones. */
    protected String destination;
    /** True when the destination lies outside the document. */
    protected boolean external;
    /** Native index of the first character under the link. */
    protected int startIndex;

    /**
     * Both stay -1 until setPageInfo is called.
     */
    private int pageIndex = -1;
    private int elementIndex = -1;
    private PDFBook book;
    private PDFPosition start;

    public PDFLink() {
    }

    public PDFLink(Rectangle[] bounds, String text, String destination, boolean external) {
        this.bounds = bounds;
        this.text = text;
        this.destination = destination;
        this.external = external;
    }

    /**
     * Records the page the link lies on and its index among the page's elements.
     */
    public void setPageInfo(int pageIndex, PDFBook book, int elementIndex) {
        this.pageIndex = pageIndex;
        this.book = book;
        this.elementIndex = elementIndex;
        // The cached start position depends on page, book and bounds, so it is built again on next
        // use.
        this.start = null;
    }

    public void setBounds(Rectangle[] bounds) {
        this.bounds = bounds;
        this.start = null;
    }

    /** A link that leads somewhere may be joined with another piece of the same link. */
    public boolean isMergeable() {
        // Needs a destination and at least one rectangle.
        return destination != null && bounds != null && bounds.length > 0;
    }

    /**
     * Joins this link with another piece leading to the same destination (a link broken over
     * lines); returns the joined link, or null when the two lead to different places.
     */
    public PDFLink merge(PDFLink other) {
        // Both pieces must be mergeable, equally external and lead to an equal destination.
        if (other == null || !isMergeable() || !other.isMergeable() || external != other.external
                || !destination.equals(other.destination)) {
            return null;
        }
        // This link's rectangles come first, then the other's; 2 and 1 give 3.
        Rectangle[] all = new Rectangle[bounds.length + other.bounds.length];
        System.arraycopy(bounds, 0, all, 0, bounds.length);
        System.arraycopy(other.bounds, 0, all, bounds.length, other.bounds.length);
        // Texts are joined with a space; if either is null, the other is kept as it is.
        String joined = text == null ? other.text : (other.text == null ? text : text + " " + other.text);
        PDFLink link = new PDFLink(all, joined, destination, external);
        // The joined link keeps the smaller start index. It has no page info until setPageInfo.
        link.startIndex = Math.min(startIndex, other.startIndex);
        return link;
    }

    public boolean isExternal() {
        return external;
    }

    public boolean isInternal() {
        return !external;
    }

    public String getDestination() {
        return destination;
    }

    /** The destination as a URI, or null when it is not one. */
    public URI getUri() {
        if (destination == null) {
            return null;
        }
        try {
            // A string without a scheme, such as a page target, can still parse as a relative URI.
            return new URI(destination);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public Rectangle getRectangle(int index) {
        // A copy, or null when the index is out of range.
        return bounds == null || index < 0 || index >= bounds.length ? null : new Rectangle(bounds[index]);
    }

    @Override
    public int getRectangleCount() {
        return bounds == null ? 0 : bounds.length;
    }

    @Override
    public Position getStartPosition() {
        if (start == null) {
            start = new PDFPosition(pageIndex, startIndex, bounds, book);
        }
        return start;
    }

    @Override
    public Position getEndPosition() {
        // The end is the start: a link spans one position.
        return getStartPosition();
    }

    @Override
    public Interval getInterval() {
        return Interval.create(getStartPosition(), getEndPosition());
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public int getIndex() {
        return elementIndex;
    }

    /**
     * Same as getRectangle(0): null when there are no rectangles.
     */
    public Rectangle iPc() { return getRectangle(0); }
}
