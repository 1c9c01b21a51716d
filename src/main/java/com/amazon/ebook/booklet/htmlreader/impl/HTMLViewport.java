/*
 * Holds a viewport's book, controller, start and end positions and pixel size. There are no
 * setters, so all of it is fixed after construction. The alias methods map onto these same fields.
 * Page labels come from the reader SDK's PageNumberManager, reached through the controller.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

public class HTMLViewport
implements Viewport {
    private Book book;
    private BookController controller;
    private Position start;
    private Position end;
    private int width;
    private int height;

    /**
     * Keeps book, controller and size from other, with a new position range.
     */
    public HTMLViewport(HTMLViewport other, Position start, Position end) {
        this.book = other.book;
        this.controller = other.controller;
        this.start = start;
        this.end = end;

        this.width = other.width;
        this.height = other.height;
    }

    public HTMLViewport(Book book, BookController controller, Position start, Position end, int width, int height) {
        this.book = book;
        this.controller = controller;
        this.start = start;
        this.end = end;
        this.width = width;
        this.height = height;
    }

    public Book getBook() {
        return book;
    }

    public Position getEnd() {
        return end;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public Position getStart() {
        return start;
    }

    public Position getFirstPosition() {
        return getStart();
    }

    public int getWidth() {
        return width;
    }

    /**
     * Inclusive at both ends. pos must not be null.
     */
    public boolean contains(Position pos) {
           return pos.compareTo(start) >= 0 && pos.compareTo(end) <= 0;
    }
    public void invalidate() { }

    /**
     * Null when the controller has no reader SDK.
     */
    public PageNumberManager getPageNumberManager() {
        PageNumberManager pnm = null;
        ReaderSDK sdk = controller.getReaderSdk();
        if (sdk != null) {
            pnm = sdk.getPageNumberManager();
        }
        return pnm;
    }

    public int[] getOffsets() {
        return null;
    }

    /**
     * The positions must be HTMLPosition. Any exception, including a null manager, yields a single
     * empty label.
     */
    public String[] getTextRange() {
        try {
            String[] range = getPageNumberManager().getPageNumbers((HTMLPosition)getStart(), (HTMLPosition)getEnd());
            return range;
        } catch (Exception e) {
            return new String[] {""};
        }
    }

    public IPosition getEndIPosition() {
        return getEnd();
    }

    public IPosition getStartIPosition() {
        return getStart();
    }

    // Viewport's members under this viewport's names.
    public Position getStartPosition() { return getStart(); }
    public Position getEndPosition() { return getEnd(); }
    /**
     * Returns the start position, not a computed midpoint. refresh does nothing, because
     * invalidate is empty.
     */
    public Position getMiddlePosition() { return getFirstPosition(); }
    public void refresh() { invalidate(); }
    public String[] getTexts() { return getTextRange(); }
}
