package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Rectangle;

/**
 * A bounded segment of a {@link PDFPage}'s content.
 */
public class PDFViewport implements ZoomViewport
{
    /**
     * A view onto one page, identified by pageIndex; the page object is looked up again on each
     * currentPage() call.
     */
    private static final Log LOG = Log.getLogger("PDFViewport");

    private PDFBookController bookController;
    private PDFBookView bookView;
    private PDFPageImage pageImage;
    private PDFPage _page;
    private int pageIndex = 0;
    private Position startPosition;
    private Position endPosition;
    private int width;
    private int height;
    private double zoom = 1;
    private boolean boundsUnset = true;
    /**
     * The constructor seeds the offsets with the page's width and height; setOffset replaces them.
     */
    private int offsetX;
    private int offsetY;
    
    /**
     * Public constructor
     * @param bookController
     * @param pageImage
     */
    public PDFViewport(PDFBookController bookController, PDFPageImage pageImage)
    {
        this.bookController = bookController;
        this.bookView = (PDFBookView) bookController.getView();
        this.width = bookView.getBounds().width;
        this.height = bookView.getBounds().height;
        this.pageImage = pageImage;
        
        // With no page image, the viewport follows the document's current page.
        if(this.pageImage == null)
        {
            this.pageIndex = ((PDFBook)bookController.getBook()).getDocument().getCurrentPage().getPageIndex();
        }
        else
        {
            this.pageIndex = pageImage.getPage().getPageIndex();
        }
        
        // pageIndex must already be set here, since currentPage() resolves through it.
        this.zoom = currentPage().getScaleFactor();
        // Each call recomputes the positions, and the array must hold at least two entries.
        startPosition = getDefaultPositions()[0];
        endPosition = getDefaultPositions()[1];
        this.offsetX = currentPage().getWidth();
        this.offsetY = currentPage().getHeight();
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#getBook()
     */
    public Book getBook()
    {
        return bookController.getBook();
    }
    
    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#getWidth()
     */
    public int getWidth()
    {
        return width;
    }
    
    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#getHeight()
     */
    public int getHeight()
    {
        return height;
    }
    
    /**
     * Return the current {@link PDFPage} associated with the viewport
     * @return PDFPage
     */
    private PDFPage currentPage()
    {
        return ((PDFBook)bookController.getBook()).getDocument().getPage(pageIndex);
    }

    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#getStartPosition()
     */
    public Position getStartPosition()
    {
        return startPosition;
    }
    
    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#getFirstPosition()
     */
    public Position getFirstPosition()
    {
        return getStartPosition();
    }
    
    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#getEndPosition()
     */
    public Position getEndPosition()
    {
        return endPosition;
    }

    /**
     * @param startPosition
     */
    public void setStartPosition(Position startPosition)
    {
        this.startPosition = startPosition;
    }

    /**
     * @param endPosition
     */
    public void setEndPosition(Position endPosition)
    {
        this.endPosition = endPosition;
    }
    
    /**
     * @return Position[]
     */
    private Position[] getDefaultPositions()
    {
        Position[] positions = null;
        
        if(currentPage() != null)
        {
            // Get the 'whole' page coordinates
            positions = currentPage().getPositions();

            // Page-supplied positions mark the bounds as set, so setPositions will not override
            // them.
            if(positions != null)
            {
               boundsUnset = false;
               return positions;
            }
        }        
        
        // Default to whole screen if coordinates unavailable
        Rectangle[] pageBoundsArray = new Rectangle[1];
        Rectangle pageBounds = bookView.getBounds();
        pageBoundsArray[0] = pageBounds;
        // The fallback covers the whole view, from (0,0) to (100000,100000). boundsUnset stays
        // true, so one later setPositions call may replace it.
        positions = new Position[]
        {
            new PDFPosition(pageIndex, 0, 0, pageBoundsArray , (PDFBook) bookController.getBook()),
            new PDFPosition(pageIndex, 100000, 100000, pageBoundsArray, (PDFBook) bookController.getBook())
        };
        return positions;
    }
    
    /**
     * 
     * @param startPosition
     * @param endPosition
     */
    public void setPositions(Position startPosition, Position endPosition)
    {
        // Only the first call takes effect, and only when the defaults came from the fallback.
        // setStartPosition and setEndPosition always apply.
        if(boundsUnset)
        {
            this.startPosition = startPosition;
            this.endPosition = endPosition;
            boundsUnset = false;
        }
    }
    
    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#isSamePage(com.amazon.ebook.booklet.reader.sdk.content.Position)
     */
    public boolean isSamePage(Position position)
    {
        // Also false for null, since instanceof never matches null.
        if (position instanceof PDFPosition == false)
        {
            return false;
        }
        
        if (currentPage() == null)
        {
            return false;
        }
        
        if (currentPage().getPageIndex() != ((PDFPosition) position).getPageIndex())
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#computeVisibleElements(com.amazon.ebook.booklet.reader.sdk.ui.element.Element)
     */
    public boolean[] computeVisibleElements(Element elements)
    {
        boolean[] results = new boolean[elements.getBoundingBoxCount()];
        // Without a page image every element is reported hidden.
        if(pageImage != null)
        {
            // The viewport rectangle sits at the image's page offset plus the view origin.
            // Example: offset (10,20), view origin (0,40) and size 600x800 give the rectangle
            // (10,60,600,800).
            Rectangle offsetPageViewport = new Rectangle(pageImage.getPageOffsetX() + bookView.getBounds().x, pageImage.getPageOffsetY() + bookView.getBounds().y, width, height);
            
            for (int i = 0; i < elements.getBoundingBoxCount(); i++)
            {
                results[i] = offsetPageViewport.intersects(elements.getBoundingBox(i));
            }
        }
        
        return results;
    }
    
    /**
     * @return int the page index
     */
    public int getPageIndex()
    {
        return pageIndex;
    }
    
    /**
     * Get the associated {@link PDFPage} scale factor
     * @return double
     */
    public double getZoom()
    {
        // Reads the page's scale factor, not the zoom field, and returns 1.0 when the page cannot
        // be found.
        if(currentPage() != null)
        {
            return currentPage().getScaleFactor();
        }
        else
        {
            return 1.0;
        }
    }
    
    /** The zoom as a scale factor (= getZoom). */
    public double getZoomScale()
    {
        return getZoom();
    }

    /** The zoom as a whole percentage of the page's fitted size. */
    public int getZoomLevel()
    {
        return (int) Math.round(getZoom() * 100);
    }

    /** Size of the zoomed page image; 0 without one. */
    public int getZoomedWidth()
    {
        return pageImage == null ? 0 : pageImage.getScaledWidth();
    }

    public int getZoomedHeight()
    {
        return pageImage == null ? 0 : pageImage.getScaledHeight();
    }

    /**
     * @returns int X offset
     */
    public int getOffsetX()
    {
        return offsetX;
    }
    
    /**
     * @returns int Y offset
     */
    public int getOffsetY()
    {
        return offsetY;
    }
    
    /**
     * Compares the specified object to this one
     * @param in the object to compare this viewport to
     * 
     * @return true if the specified object matches this one; false if it does not
     */
    public boolean equals(Object in)
    {
        // The zoom field is compared with the other viewport's getZoom(), which is its page's
        // scale factor. A dirty view forces false even when every field matches.
        if (in instanceof PDFViewport && pageIndex == ((PDFViewport)in).getPageIndex()
                && getOffsetX() == ((PDFViewport)in).getOffsetX()
                && getOffsetY() == ((PDFViewport)in).getOffsetY()
                && zoom == (((PDFViewport)in).getZoom())
                && !bookView.isDirty())
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("returning PDFViewport == (old) PDFViewport - true");
            }

            return true;
        }
        else
        {
            if (Log.isDebugEnabled())
            {
                LOG.debug("returning PDFViewport == (old) PDFViewport - false");
            }
        }
            
        return false;
    }
    
    /**
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#refresh()
     */
    public void refresh()
    {
        bookView.repaintViewport();
    }
    
    /**
     * Set the offset and notify the view
     * @param offsetX
     * @param offsetY
     */
    public void setOffset(int offsetX, int offsetY)
    {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        
        // Fields are updated before the view is notified, so the view reads the new values.
        bookView.viewportChanged();
    }
    
    /**
     * Set the zoom before refresh
     * @param zoom
     */
    public void setZoom(double zoom)
    {
        this.zoom = zoom;
        
        bookView.viewportChanged();
    }
    
    /**
     * @param width
     * @param height
     */
    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
        
        bookView.viewportChanged();
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#getPageNames()
     */
    public String[] getPageNames()
    {
        String pagePrefix = null;
        if(pageImage == null)
        {
            // Same fallback as the constructor: with no page image, the document's current page
            // names the viewport.
            pagePrefix = ((PDFBook)bookController.getBook()).getDocument().getCurrentPage().getName();
        }
        else
        {
            pagePrefix = pageImage.getPage().getName();
        }
        
        return new String[]{pagePrefix};
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.sdk.ui.element.ZoomViewport#getPageIndices()
     */
    public int[] getPageIndices()
    {
        return new int[]{pageIndex};
    }

    /** A page has no middle of its own: its start stands for it (as in the HTML viewport). */
    public Position getMiddlePosition()
    {
        return getStartPosition();
    }

    /** A page viewport holds every position on its page. */
    public boolean contains(Position position)
    {
        return isSamePage(position);
    }

    /** The page's names stand for its texts, as in the YJ and reflow viewports. */
    public String[] getTexts()
    {
        return getPageNames();
    }

    /** A page image has no text offsets (as in the HTML and YJ viewports). */
    public int[] getOffsets()
    {
        return null;
    }
    
    @Override
    public IPosition getStartIPosition() {
        return getStartPosition();
    }

    @Override
    public IPosition getEndIPosition() {
        return getEndPosition();
    }
}
