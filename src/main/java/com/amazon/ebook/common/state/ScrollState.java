package com.amazon.ebook.common.state;

/**
 * Interface implemented by models that support scrolling
 */
public interface ScrollState extends DisplayOptions {
    
    public int getScrollSpeed();
    public int getScrollOffset();
    /**
     * Despite the name scrollsize, this sets the value read back by getScrollOffset.
     */
    public void setScrollOffset(int scrollsize);

    public void setWordsPerLine(int wordsPerLine);

    /** Index of the words-per-line choice the menu shows. */
    public int getWordsPerLineIndex();

}
