/*
 * Each instance serves one document and one reference. Rendering and drawing calls go to the
 * PDFModel singleton with that reference, while PDFCacheManager supplies images built earlier.
 * renderPage only builds or reuses a page image object; getRenderedImage renders on a cache miss
 * and stores the result; the draw and paint methods put an existing image on screen. Model
 * failures during drawing surface as PDFRenderException tagged with the PDF format error group.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.metrics.MetricsIdentifiers;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * PDFRendererImpl renders PDF page images through PDFModel, reusing images
 * held by the PDFCacheManager.
 */
public class PDFRendererImpl implements PDFRenderer {

    private PDFDocument document;
    private PDFReference reference;
    private PDFCacheManager cacheManager;
    private static final Log LOG = Log.getLogger("PDFRenderer");
    
    public PDFRendererImpl(PDFDocument document, PDFReference reference,
            PDFCacheManager cacheManager) {
        this.document = document;
        this.reference = reference;
        this.cacheManager = cacheManager;
    }

    /**
     * The page size is set first, so the new image and the cache lookup see the requested
     * dimensions. When the cache has a matching image, it is moved to (x, y) and returned in place
     * of the new one. The new image is neither rendered nor cached here.
     */
    @Override
    public PDFPageImage renderPage(PDFPage page, int x, int y, int width, int height, byte[] contour) throws PDFRenderException {
        page.setSize(width, height);
        PDFPageImage ret = new PDFPageImageImpl(page, x, y, width, height, page.getPageData());
        PDFPageImage a = cacheManager.findReusableImage(ret);
        if (a != null) {
            a.setPosition(x, y);
            ret = a;
        }
        return ret;
    }
    
    @Override
    public void drawPage (PDFPageImage backbufferimg, int x, int y)
    throws PDFRenderException
    {
        // Equivalent to drawPageWithFlag with fit-page mode off.
        drawPageWithFlag(backbufferimg,x,y,false);
    }

    @Override
    public void drawPageWithFlag (PDFPageImage backbufferimg, int x, int y,boolean fitwin)
    throws PDFRenderException
    {
        try {
           PDFModel.getInstance().drawPage(reference, backbufferimg, x, y, fitwin);         
        } catch (PDFPageException ex) {
        	// Turns the model's PDFPageException into the renderer's exception and tags its error
        	// groups with "PDF" under MetricsIdentifiers.FORMAT.
        	PDFRenderException pe = new PDFRenderException();
        	Map errorGroups = new HashMap();
            
        	 	errorGroups.put(MetricsIdentifiers.FORMAT,
                        "PDF");
        	 	pe.setErrorGroups(errorGroups);
        	 	throw pe;
        }
    }
    
    @Override
    public void clearCache() {
    }
    
    /**
     * Synchronized so that callers on this renderer cannot interleave the miss check, the render
     * and the caching. On a miss, the passed image is rendered with its own page number, cached
     * and returned. On a hit, the cached image is returned and the passed image is left
     * unrendered.
     */
    @Override
    public synchronized PDFPageImage getRenderedImage(PDFPageImage page)
            throws PDFRenderException {
        PDFPageImage image = cacheManager.findReusableImage(page);
        if (image == null) {
            LOG.info ("PDF page " + page.getPage().getPageNumber() + 
                    " image not in the cache - render it");            
            this.renderPageNumber(page, page.getPage().getPageNumber());
            this.cacheManager.cacheImage(page);
            image = page;
        } else {
            LOG.info ("PDF page " + page.getPage().getPageNumber() + " image in the cache - already rendered");
        }
        return image;
    }

    @Override
    public void renderPageNumber(PDFPageImage pageIndex, int pageNum)
            throws PDFRenderException {
      // The document's book, book info and controller must be available, because the title,
      // current view mode and page count go to the model on every render.
      PDFModel.getInstance().renderPage(reference, pageIndex, pageNum, document.getBook().getBookInfo().getTitle(), document.getBookController().getViewMode()
                                  ,document.getPageCount());
    }

    @Override
    public int getCacheSize() {
        return 0;
    }

    @Override
    public PDFPageImage getPreviousImage(PDFPageImage page) {
        return null;
    }

    @Override
    public PDFPageImage getNextImage(PDFPageImage page) {
        return null;
    }

    @Override
    public void drawPageSized(PDFPageImage pdfpageimg, int pageNo, Dimension sz) {
        // Unpacks the Dimension into width and height for the model.
        PDFModel.getInstance().drawPageSized(reference, pdfpageimg, pageNo, sz.width, sz.height);
    }

    @Override
    public void paintPage(Graphics g, PDFPageImage pdfpageimg, int pageNo, Rectangle r) {
        // Passes the rectangle's position and size as separate values.
        PDFModel.getInstance().paintPage(reference, pdfpageimg, pageNo, r.x, r.y, r.width, r.height);
    }
}
