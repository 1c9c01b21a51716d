package com.amazon.ebook.booklet.reader.sdk.ui.element;

/**
 * A word is the most basic layout unit.
 *
 */
public interface Word extends Element
{
    /**
     * Text of this word.
     */
    public String getText();

    /**
     * True when this word starts its line.
     */
    public boolean isFirstInLine();

    /**
     * Returns whether or not this word is the last word in its respective line
     * @return true if this word is the last in its line
     */
    public boolean isLastInLine();
}
