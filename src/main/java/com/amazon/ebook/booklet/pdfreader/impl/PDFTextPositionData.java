/*
 * Plain holder for one character's index, glyph box and line coordinates. The constructor leaves
 * lineX at 0, and getBounds builds a new Rectangle from x, y, width and height on each call.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import java.awt.Rectangle;

public class PDFTextPositionData {
    /**
     * Public, and -1 when the no-argument constructor is used.
     */
    public int index = -1;
    private int x = 0;
    private int y = 0;
    private int width = 0;
    private int height = 0;
    private int lineY = 0;
    private int lineX = 0;
    private char theChar = ' ';

    public PDFTextPositionData() {

    }

    public PDFTextPositionData(int index, int x, int y, int width, int height, int lineY,
            char theChar) {
        this.index = index;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.lineY = lineY;
        this.theChar = theChar;

    }

    public int getIndex() {
        return this.index;
    }

    public char getChar() {
        return this.theChar;
    }

    public Rectangle getBounds() {
        return new Rectangle(this.x, this.y, this.width, this.height);
    }

    public int getLineY() {
        return lineY;
    }

    public int getLineX() {
        return lineX;
    }

}
