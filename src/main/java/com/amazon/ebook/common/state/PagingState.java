package com.amazon.ebook.common.state;

/**
 * Interface implemented by models that support paging of content.
 */
public interface PagingState extends DisplayOptions {
    
    /**
     * Spacing between pages; setPageSpacing replaces the value returned here.
     */
    public int getPageSpacing();
    
    public int getPageCount();
    
    public void setPageSpacing(int pageSpacing);

    public void setLineSpacing(int lineSpacing);

    /** Whether the alternative line spacings are offered. */
    public boolean isAltLineSpacingEnabled();

    /** Index of the line spacing among those the menu offers. */
    public int getLineSpacingIndex();
    
    public boolean isPagingEnabled();

}
