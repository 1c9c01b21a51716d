package com.amazon.ebook.booklet.pdfreader.impl;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * PDFRenderer supports rendering a PDFPageImage, and rendering and drawing a PDFPageImage.
 */
public interface PDFRenderer {
	/**
	 * Creates the page image for the given page at the given position and size,
	 * reusing a cached image when one matches.
	 * @throws PDFRenderException
	 */
	public PDFPageImage renderPage(PDFPage page, int x, int y, int width, int height, byte[] contour)
			throws PDFRenderException;	
	/**
	 * Draws the image at the given position without fit-page mode.
	 */
	public void drawPage (PDFPageImage image, int x, int y)
			throws PDFRenderException;
	/**
	 * Draws the image at the given position.
	 * @param fitwin true for the fit page mode
	 */
	public void drawPageWithFlag(PDFPageImage page, int x, int y,boolean fitwin)
	throws PDFRenderException;
	/**
	 * Drops any cached page images this renderer holds.
	 */
	public void clearCache();
	/**
	 * Returns the cached image for the page, rendering it first if it is not in the cache.
	 */
	public PDFPageImage getRenderedImage(PDFPageImage page) throws PDFRenderException;
	/**
	 * Renders the given page number into the supplied image.
	 */
	public void renderPageNumber(PDFPageImage pageIndex,int pageNum)throws PDFRenderException;

	default void renderImage(PDFPageImage image, int pageNum) throws PDFRenderException { renderPageNumber(image, pageNum); }
    public int getCacheSize();
    public PDFPageImage getPreviousImage(PDFPageImage page);
    public PDFPageImage getNextImage(PDFPageImage page);
    /**
     * Draws the page image scaled to the given size.
     */
    public void drawPageSized(PDFPageImage pdfpageimg, int pageNo, Dimension sz);
    /**
     * Paints the page into the given rectangle of the graphics.
     */
    public void paintPage(Graphics g, PDFPageImage pdfpageimg, int pageNo, Rectangle r);
}
