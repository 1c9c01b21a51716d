package com.amazon.ebook.booklet.reader.sdk.content;

/**
 * Defines a view into a book that supports zooming interactions.
 * 
 */
public interface ZoomViewport extends Viewport {

	/**
	 * @return the 0-indexed page number visible on the screen.  If more than
	 *         one page is visible, the index of the first page should be
	 *         returned.
	 */
    public int getPageIndex();

    /** @return the zoom percent as a ratio. i.e., 1.0 means the page is
     * rendered at 100%. */
    public double getZoomLevel();

    /** @return the horizontal offset from the left edge of the visible page. */
    public int getXOffset();
    
    /** @return the vertical offset from the beginning of the page. */
    public int getYOffset();
}
