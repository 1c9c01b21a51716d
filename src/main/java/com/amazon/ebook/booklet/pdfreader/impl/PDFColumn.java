/*
 * Represents one column region of a page: a rectangle plus the child elements inside it, an
 * inclusive-looking pair of element indices, and start and end positions. The positions begin at
 * defaults and are replaced through setPositions, while setElements and setArea swap the contents
 * and the bounds. The column reports itself as a COLUMN element that is a column break, is not
 * floating, and has no links, text or viewport.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Column;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;
import java.util.ArrayList;

public class PDFColumn extends PDFZoomableElement implements Column{
    private ArrayList elements;
    private PDFPosition startPosition = null;
    private PDFPosition endPosition = null;
    private final int startIndex;
    private final int endIndex;

    public PDFColumn(Rectangle area, int startIndex, int endIndex) {
        super(area, -1);
        this.elements = new ArrayList();
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // The default range runs from 0 to 100000 in the last two PDFPosition coordinates; it
        // holds until setPositions supplies the real range.
        this.startPosition = new PDFPosition(0, 0, 0, null, null);
        this.endPosition = new PDFPosition(0, 100000, 100000, null, null);
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    @Override
    public ArrayList getElements() {
        // Returns the live list, not a copy, so changes made by callers show up in the column.
        return elements;
    }

    public void setElements(ArrayList elements) {
        this.elements = elements;
    }

    public void setArea(Rectangle bounds) {
        // bounds is the inherited field; this replaces the rectangle given to the constructor.
        this.bounds = bounds;
    }

    public boolean isFloating() {
        return false;
    }

    public boolean isColumnBreak()
    {
        return true;
    }

    public Link[] getLinks() {
        return new Link[0];
    }



    @Override
    public Position getStartPosition()
    {
        return startPosition;
    }

    @Override
    public Position getEndPosition() {
        return endPosition;
    }

    public Viewport getViewport()
    {
        return null;
    }

    @Override
    public String getText()
    {
        return "";
    }

    /** Line of the page the column starts on. */
    private int lineNumber;

    public void setLineNumber(int lineNumber)
    {
        this.lineNumber = lineNumber;
    }

    public void setPositions(PDFPosition startPosition, PDFPosition endPosition) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }

    @Override
    public ElementType getType() {
        return ElementType.COLUMN;
    }

    @Override
    public Position getEnd()
    {
        // getEnd and getStart simply forward to the position getters, so both pairs reflect
        // setPositions.
        return getEndPosition();
    }

    @Override
    public Position getStart()
    {
        return getStartPosition();
    }
}
