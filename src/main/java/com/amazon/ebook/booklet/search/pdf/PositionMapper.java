package com.amazon.ebook.booklet.search.pdf;

import com.amazon.ebook.booklet.pdfreader.impl.PDFDocument;
import com.amazon.ebook.booklet.pdfreader.impl.PDFPosition;

/**
 * Maps character offsets in a page's text to the text indices PDF positions
 * are made of.
 */
class PositionMapper
{
    private final PDFDocument document;

    PositionMapper(PDFDocument document)
    {
        this.document = document;
    }

    PDFDocument getDocument()
    {
        return document;
    }

    /**
     * @return the text index of the character at the offset (the page text
     *         is indexed by character).
     */
    int getTextAt(int characterOffset)
    {
        // Clamped to MIN_INDEX..MAX_INDEX, so an offset past either end maps to the nearest bound
        // instead of failing.
        return Math.max(PDFPosition.MIN_INDEX, Math.min(PDFPosition.MAX_INDEX, characterOffset));
    }
}
