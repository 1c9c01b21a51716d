package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Interface representing a zoomable element.
 *
 */

public interface ZoomableElement extends Element {
    
    /**
     * @return true if this page wishes to initially be zoomed to fit in the view
     * window (fit width) rather than be zoomed to 100%.
     */
    public boolean fitWidth();
    

    /**
     * @return true if this page wishes to initially be zoomed to fit in the view
     * window (fit height) rather than be zoomed to 100%.
     */
    public boolean fitHeight();

    
    /**
     * @return true if this page reflows between zoom levels, false if it does not
     */
    public boolean isReflowable();
}
