package com.amazon.ebook.common.state;

/**
 * Interface to describe Column Layout Settings
 */ 
public interface ColumnState extends DisplayOptions {
    
    /**
     * SCROLL_OFF and SCROLL_ON use 0 and 1, the same values as FLAG_OFF and FLAG_ON.
     */
    public static final int SCROLL_OFF = 0;

    public static final int SCROLL_ON = 1;

    /**
     * 
     * @return an column count of total column
     */
    
    public int getColumnCount();
    
    public int getColumnWidth();
    
    
    public void setColumnWidth(int width);

    public void setJustification(int justification);
}
