/*
 * A word or text run on a PDF page: its text, optional alternate text, character offsets, start
 * and end offsets, and one PDFPosition that also carries its bounds. The same position object
 * serves as start, end and both ends of the interval, so the element is a single point in position
 * order. Rectangle reads and writes go to the position's bounds.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;

import java.awt.Rectangle;

/**
 * The base implementation of word element.
 * 
 */
public class PDFTextElement implements PDFPageElement {

    private final boolean   wordEnd;

    private int[]           charOffsets = null;

    private final int       startOffset;

    private final int       endOffset;

    private int             index       = -1;

    private String          text        = null;

    private String          alternateText = null;

    private PDFPosition     position    = null;

    PDFTextElement(String text, String alternateText, boolean wordEnd, int startOffset,
            int endOffset, int[] charOffsets, int index, PDFPosition position) {
        this.charOffsets = charOffsets;
        this.text = text;
        this.alternateText = alternateText;
        this.wordEnd = wordEnd;

        this.startOffset = startOffset;
        this.endOffset = endOffset;

        this.index = index;
        this.position = position;
    }

    /**
     * Copies each bounds rectangle and builds a new position, so moving rectangles on the copy
     * leaves the source alone. The charOffsets array and the strings are shared, so setCharOffset
     * on either element changes both.
     */
    public PDFTextElement copy() {
        Rectangle[] bounds = new Rectangle[this.position.getBounds().length];
        for (int i = 0; i < bounds.length; i++) {
            bounds[i] = new Rectangle(this.position.getBounds()[i]);
        }
        return new PDFTextElement(this.text, this.alternateText, this.wordEnd, this.startOffset, this.endOffset,
                this.charOffsets, this.index, new PDFPosition(this.position.getPageIndex(), this.position
                        .getFoxitIndex(), bounds, (PDFBook) this.position.getBook()));
    }

    /**
     * Writes the index onto the position via setKindleIndex; getIndex still returns the index
     * given to the constructor.
     */
    public void setIndex(int index) {
        this.position.setKindleIndex(index);
    }

    @Override
    public Position getStartPosition() {
        return this.position;
    }

    @Override
    public Position getEndPosition() {
        return this.position;
    }

    /**
     * Returns a new Rectangle, so changing it does not move the element; use setRectangle for
     * that.
     */
    @Override
    public Rectangle getRectangle(int kindleIndex) {
        return new Rectangle(position.getBounds()[kindleIndex]);
    }

    @Override
    public int getRectangleCount() {
        return position.getBounds().length;
    }

    public void setRectangle(Rectangle rect, int kindleIndex) {
        position.setBounds(rect, kindleIndex);
    }

    public int getIndex() {
        return index;
    }

    public int getStartIndex() {
        return position.getFoxitIndex();
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getAlternateText() {
        return alternateText;
    }

    /**
     * A null argument keeps the current alternate text.
     */
    public void setAlternateText(String newText) {
        if (newText != null) {
            alternateText = newText;
        }
    }

    @Override
    public int getCharOffset(int index) {
        return charOffsets[index];
    }

    public void setCharOffset(int offset, int index) {
        charOffsets[index] = offset;
    }

    public boolean isWordEnd() {
        return wordEnd;
    }

    @Override
    public int getStartOffset() {
        return this.startOffset;
    }

    @Override
    public int getEndOffset() {
        return this.endOffset;
    }

    @Override
    public Interval getInterval() {
        return Interval.create(this.position, this.position);
    }
}
