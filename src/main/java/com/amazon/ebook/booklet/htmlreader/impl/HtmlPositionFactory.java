package com.amazon.ebook.booklet.htmlreader.impl;

/**
 * Factory for element positions.
 */
public class HtmlPositionFactory 
{
    /**
     * Converts offset to HTMLPosition.
     * 
     * @return HTMLPosition object.
     */
    public static HTMLPosition toHtmlPosition(int offset, HTMLBookView view)
    {
        // The offset is resolved against the book behind the view, not the view itself, so the
        // same offset maps the same way in any view of that book.
        return new HTMLPosition(view.getBook(), offset);
    }
}
