/*
 * Flat table-of-contents entry for a PDF: a title and a page number, at level 0 with no parent,
 * images, authors or keywords. setBook must be called before getPosition so the position it builds
 * refers to the book.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Dimension;
import java.awt.Image;

public class PDFTOCEntry implements TableOfContentsEntry {
    private PDFBook _book;
    private String tocTitle;
    private int tocPageNumber;

    public void setBook(PDFBook book) {
        this._book = book;
    }

    public String getTitle() {

        return tocTitle;
    }

    public int getPageNumber() {
        return tocPageNumber;
    }
    
    public String getLabel() {
        return tocTitle;
    }

    public String getDescription() {
        return "";
    }

    public String[] getAuthors() {
        return null;
    }

    public Image[] getImages() {
        return null;
    }

    public Image[] getScaledImages(Dimension newSize) {
        return null;
    }

    /**
     * Fixed index type string, the same for every entry.
     */
    public String getIndexType() {
        return "indicies";
    }

    public int getLevel() {
        return 0;
    }

    /**
     * Builds a new PDFPosition on each call, pointing at tocPageNumber with the other arguments
     * fixed.
     */
    public Position getPosition() {
        return new PDFPosition(tocPageNumber, 0, -1, null, this._book);
    }

    /**
     * Title length in characters; tocTitle must be non-null here.
     */
    public int getLength() {
        return this.tocTitle.length();
    }

    public String[] getKeywords(String type) {
        return null;
    }

    public Dimension getImageSize(int index, Dimension defaultSize) {
        return null;
    }

    public int getParentIndex() {
        return -1;
    }

    public String getSubtitle() {
        return "";
    }

    public IPosition getIPosition() {
        return getPosition();
    }
}
