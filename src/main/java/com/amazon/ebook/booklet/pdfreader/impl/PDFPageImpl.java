/*
 * Represents one PDF page: it keeps the page's original size and display area, the scale and
 * offset state used to place it on screen, and passes content queries to a PDFPageContentImpl
 * built in the constructor. The original rectangles are loaded lazily through PDFModel when their
 * width is still zero. Scaled rectangles and screen points multiply page values by the screen-fit
 * factor times the user scale factor. Because _screenFitScaleFactor starts at 0, setFitParameters
 * must run before scaled sizes or element points give non-zero results. getElements keeps its own
 * element array and can borrow one from a page held by the document's page cache.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Implementation of the PDFPage for PDFView. Represents a page of a PDF.
 *
 */
public class PDFPageImpl
implements PDFPage
{
	private PDFDocument _document;
    private static final Log LOG = Log.getLogger("PDFPageImpl");
	private int thePageNumber;
    private String thePageName;
	private PDFPageContent _pageContent   = null;
	/**
	 * A width of 0 marks the original size as not yet loaded; ensureOriginalSize tests exactly
	 * this.
	 */
	private Rectangle theOriginalPageSize = new Rectangle(0, 0, 0, 0);
	private Rectangle theOriginalPageDisplayArea = new Rectangle(0, 0, 0, 0);
	private Rectangle theScaledPageSize   = new Rectangle(0, 0, 0, 0);
	private Rectangle theScaledPageDisplayArea = new Rectangle(0, 0, 0, 0);
	private double theScaleFactor         = 1;
	/**
	 * Multiplied by theScaleFactor to give the page-to-screen scale; it stays 0.0 until
	 * setFitParameters is called.
	 */
	private double _screenFitScaleFactor;
	private int displayWidth  = 0;
	private int displayHeight = 0;
    /**
     * Cleared by setScaleFactor when the scale drops back to 1.
     */
    private int _scrollOffsetX = 0;
    private int _scrollOffsetY = 0;
    /**
     * Scaled only by theScaleFactor, never by the screen-fit factor, in getCenterOffset and
     * getPointForElement.
     */
    private int _centerOffsetX = 0;
    private int _centerOffsetY = 0;
    //This cache is separate from PDFPageCacheManager
    PDFPageElement[] elements = null;



    /**
     * Constructor.
     * @param thePageNumber Page number.
     */
    public PDFPageImpl(PDFDocument document, int thePageNumber) {
    	_document = document;
		this.thePageNumber      = thePageNumber;
		// The content object gets this page, so every content query below is answered by it.
		_pageContent = new PDFPageContentImpl(_document, this);
    }

    @Override
    public PDFPageContent getPageContent() {
		return _pageContent;
	}

    /**
     * Sets the display size and loads the page sizes.
     */
	private void initWithDisplaySize(int displayWidth, int displayHeight) {
		this.displayWidth       = displayWidth;
		this.displayHeight       = displayHeight;
		try {
			// Failures are only logged, so the page stays usable with zero-sized rectangles.
			loadPageSizes();
		} catch (Exception e) {
            LOG.error("Failed to initiate page", e);
		}
	}

	/**
	 * Sets scales 1, 2, 2.5 and 3, reloading sizes for a portrait 600x800 and a landscape 800x600
	 * display at each scale.
	 */
	private void testAllScales() {

		this.setScaleFactor(1);
		initWithDisplaySize(600, 800);
		this.setScaleFactor(1);
		initWithDisplaySize(800, 600);
		this.setScaleFactor(2);
		initWithDisplaySize(600, 800);
		this.setScaleFactor(2);
		initWithDisplaySize(800, 600);
		this.setScaleFactor(2.5);
		initWithDisplaySize(600, 800);
		this.setScaleFactor(2.5);
		initWithDisplaySize(800, 600);
		this.setScaleFactor(3);
		initWithDisplaySize(600, 800);
		this.setScaleFactor(3);
		initWithDisplaySize(800, 600);
	}

	@Override
	public void loadPageSizes()
	throws PDFPageException, PDFDocumentException {
		// Both getters go through ensureOriginalSize; once the first loads a non-zero width, the
		// second returns without loading again.
		getOriginalPageSize();
		getOriginalDisplayArea();
	}

    @Override
    public void dispose() {
    }

    @Override
    public int getPageNumber() {
        return thePageNumber;
    }

    @Override
    public String getPageName() {
        // The label is fetched from the document only while the name is null or empty, then kept.
        if (StringUtil.isNullOrEmpty(thePageName)) {
            thePageName = _document.getPageLabel(thePageNumber);
        }
        return thePageName;
    }

    @Override
    public long getPixelCount() {
        // The int product is formed before scaling, for example 600 * 800 * 2.5 gives 1,200,000.
        return (long) (displayWidth * displayHeight * theScaleFactor);
    }

	private void ensureOriginalSize()
    throws PDFDocumentException, PDFPageException
    {
        if (theOriginalPageSize.width == 0) {
            // The model is given this page; if the width is still 0 afterwards, the next call
            // tries to load again.
            PDFModel.getInstance().loadPageSize(_document.getReference(), this);
        }
    }

    @Override
    public Rectangle getOriginalPageSize()
    throws PDFDocumentException, PDFPageException
	{
        ensureOriginalSize();
		return theOriginalPageSize;
	}

    @Override
    public Rectangle getOriginalDisplayArea()
    throws PDFDocumentException, PDFPageException {
        ensureOriginalSize();
        return theOriginalPageDisplayArea;
    }

    @Override
    public Rectangle computeScaledPageSize()
	{
        // Does not load sizes itself and reuses the same Rectangle, so callers see later changes.
        // Example: width 612, fit 1.0, scale 2 gives 1224; fractions are truncated.
        double scale = _screenFitScaleFactor * theScaleFactor;
        theScaledPageSize.width = (int) (theOriginalPageSize.width * scale);
        theScaledPageSize.height = (int) (theOriginalPageSize.height * scale);
        theScaledPageSize.x = 0;
        theScaledPageSize.y = 0;
		return theScaledPageSize;
	}

	@Override
	public Rectangle getScaledDisplayArea()
    throws PDFDocumentException, PDFPageException
	{
		getOriginalDisplayArea(); //make sure display area is loaded.
        double scale = _screenFitScaleFactor * theScaleFactor;
        // Each component is scaled and truncated separately, so x + width may differ by one from
        // the scaled right edge.
        theScaledPageDisplayArea.width = (int) (theOriginalPageDisplayArea.width * scale);
        theScaledPageDisplayArea.height = (int) (theOriginalPageDisplayArea.height * scale);
        theScaledPageDisplayArea.x = (int) (theOriginalPageDisplayArea.x * scale);
        theScaledPageDisplayArea.y = (int) (theOriginalPageDisplayArea.y * scale);
		return theScaledPageDisplayArea;
	}

    @Override
    public Point getCenterOffset() {
        // Example: center offset (30, 40) at scale 2.5 gives (75, 100).
        return new Point((int) ((double) _centerOffsetX * theScaleFactor),
                (int) ((double) _centerOffsetY * theScaleFactor));
    }

	@Override
	public void setScaleFactor(double theScaleFactor) {
        // Scrolling is cleared only on a change to 1, for example 2 to 1; setting 1 again keeps
        // the offsets.
        if (theScaleFactor == 1 && this.theScaleFactor != theScaleFactor) {
            _scrollOffsetX = 0;
            _scrollOffsetY = 0;
        }
		this.theScaleFactor = theScaleFactor;
        // Keeps the scaled page size in step with the new scale right away.
        computeScaledPageSize();
	}

    @Override
    public void setFitParameters(double screenFitScaleFactor, int centerOffsetX, int centerOffsetY) {
        // Nothing is recomputed here; the next setScaleFactor or computeScaledPageSize uses the
        // new factor.
        _screenFitScaleFactor = screenFitScaleFactor;
        _centerOffsetX        = centerOffsetX;
        _centerOffsetY        = centerOffsetY;
    }

    @Override
    public void setDisplaySize(int displayWidth, int displayHeight) {
        // Unlike initWithDisplaySize, this does not load page sizes.
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
    }

    @Override
    public double getScaleFactor() {
		return theScaleFactor;
	}

    /**
     * Text search is not supported on the page itself.
     * @param query Search query string to find on the page.
     * @param startOffset Starting offset for the text, as a position within
     *                    the text string on the page.
     * @return Always null.
     */
    @Override
    public PDFSearchItem search(String query, int startOffset) {
        return null;
    }

    /**
     * Gets the number of elements on the page.
     * @return Element count.
     */
    @Override
    public int getElementCount()
            throws ElementsException {
        return _pageContent.getElementCount();
    }

    /**
     * Gets the text elements of the page.
     *
     * @return Text elements of the page.
     */
    @Override
    public PDFTextElement[] getTextElements()
    throws ElementsException
    {
        return _pageContent.getTextElements();
    }

    /**
     * Gets an array of Link objects in the PDFPage object.
     *
     * @return Link objects in the PDFPage object. If none are found or there was a
     * 		failure, an empty array is returned.
     */
    @Override
    public PDFLink[] getLinks() {
        return _pageContent.getLinks();
    }

    @Override
    public int getColumnCount() {
        return _pageContent.getColumnCount();
    }

    /**
     * Gets the running headers for a given page. If none found or error,
     * an empty array is returned
     *
     * @return PDFPageElement containing headers.
     */
    @Override
    public PDFHeaderOrFooter[] getHeaderOrFooters() throws ElementsException {
        return _pageContent.getHeaderOrFooters();
    }

    /**
     * Gets the zoomable elements for the page.
     *
     * @return Zoomable elements on the page.
     */
    @Override
    public PDFZoomableElement[] getZoomableElements()
    throws ElementsException {
        return _pageContent.getZoomableElements();
    }

    @Override
    public Point getPointForElement(Element element) {
        Point point = new Point();
        double scale = _screenFitScaleFactor * theScaleFactor;
        // The element must be a PDFScreenElement; its page bounds come from getBounds2(0).
        Rectangle rectangle = ((PDFScreenElement) element).pageElement.getBounds2(0);

        // Example: x 100 at scale 1.5 gives 150; a display-area x of 20 then subtracts 30, giving
        // 120.
        point.x = (int) Math.ceil(rectangle.x * scale);
        point.y = (int) Math.ceil(rectangle.y * scale);

        // The compound assignment truncates the double result back to int.
        point.x -= theOriginalPageDisplayArea.x * scale;
        // The display-area top is removed only when the display is taller than wide; in landscape
        // the vertical margin stays.
        if (displayWidth < displayHeight) {
            point.y -= theOriginalPageDisplayArea.y * scale;
        }
        point.x += (int) (_centerOffsetX * theScaleFactor);
        point.y += (int) (_centerOffsetY * theScaleFactor);

        return point;
    }

    @Override
    public PDFPageImageRectangle toImageRectangle(PDFPageImage image, Rectangle rectangle) {
        int offsetX = image.getOffsetX();
        int offsetY = image.getOffsetY();
        Rectangle rect = new Rectangle();
        double imageScale = image.getScale();
        // Page coordinates use base times image scale, while image offsets below use the image
        // scale alone.
        double scale = image.getBaseScale() * imageScale;

        // Ceiling rounding keeps a small but non-zero rectangle at least one pixel in size.
        rect.width  = (int) Math.ceil(rectangle.width * scale);
        rect.height = (int) Math.ceil(rectangle.height * scale);

        rect.x = (int) Math.ceil(rectangle.x * scale);
        rect.y = (int) Math.ceil(rectangle.y * scale);

        rect.x -= theOriginalPageDisplayArea.x * scale;
        // Here the top margin is removed whenever the image is not wider than tall, so a square
        // image counts as portrait.
        if (image.getWidth() <= image.getHeight()) {
            rect.y -= theOriginalPageDisplayArea.y * scale;
        }

        //Compute point within image coordinates
        rect.x += (int) (offsetX * imageScale);
        rect.y += (int) (offsetY * imageScale);

        //translate image coordinates into window coordinates,
        //where top left corner of window is (0, 0)
        rect.x += (_document.getViewWidth() - image.getWidth()) / 2;
        // Integer division centers the image in the view; for example a view 800 high and an image
        // 600 high add 100.
        rect.y += (_document.getViewHeight() - image.getHeight()) / 2;

        return new PDFPageImageRectangleImpl(image, rect);
    }

    @Override
    public PDFPageImagePoint toImagePoint(PDFPageImage image, Point point) {
        int offsetX = image.getOffsetX();
        int offsetY = image.getOffsetY();
        double scale = image.getBaseScale() * image.getScale();
        Point newPoint = new Point();

        // Scales the page point, then subtracts the unscaled offsets; for example x 100, scale 2,
        // offset 50 gives 150.
        newPoint.x = (int) (point.x * scale) - offsetX;
        newPoint.y = (int) (point.y * scale) - offsetY;

        return new PDFPageImagePointImpl(image, newPoint);
    }

    private boolean isDebugMode() {
        // Returns false, so the diagnostic branch in getElements is skipped.
        return false;
    }

    /**
     * Gets the elements for the page. The result is cached on first use.
     *
     * @return Elements in the page.
     */
    @Override
    public synchronized PDFPageElement[] getElements()
    throws ElementsException {
        // The diagnostic path skips both caches and prints timing and element details to standard
        // error.
        if (isDebugMode()) {
            long start = System.currentTimeMillis();
            PDFPageElement[] elements = _pageContent.getElements();
            System.err.println("=========== getElements (from page): " + (System.currentTimeMillis() - start));
            for (int i = 0; i < elements.length; i++) {
                if (!(elements[i] instanceof PDFTextElement)) {
                    if (elements[i] instanceof PDFColumn) {
                        System.err.println("Element #" + i + " is a column! ");
                    } else if (elements[i] instanceof PDFHeaderOrFooter) {
                        System.err.println("Element #" + i + " is header? " + ((PDFHeaderOrFooter) elements[i]).isHeader());
                    }
                    if (elements[i].getStartPosition() != null &&
                        elements[i].getEndPosition() != null) {
                        System.err.println("First element: " + elements[((PDFPosition) elements[i]
                              .getStartPosition()).getKindleIndex()]
                              .getText());
                        System.err.println("Last  element: " + elements[((PDFPosition) elements[i]
                              .getEndPosition()).getKindleIndex()]
                              .getText());
                    }
                }
            }
            System.err.println("Reliable detection? " + _pageContent.isReliableDetection());
            return elements;
        }

        // The method is synchronized on this page, so concurrent calls on it see one filled array.
        if (elements != null) {
            return elements;
        }

        // A cached instance of the same page number may already hold elements; reusing them avoids
        // asking the content again.
        PDFPageImpl cachedPage = (PDFPageImpl) _document.getPageCacheManager().getCachedPage(thePageNumber);

        if (cachedPage != null && cachedPage.elements != null) {
            elements = cachedPage.elements;
        }

        // If the content returns null, the field stays null and the next call asks again.
        if (elements == null) {
            elements = _pageContent.getElements();
        }

        return elements;
    }

    @Override
    public PDFPageElement[] getLayoutElements() throws ElementsException {
        return _pageContent.getLayoutElements();
    }

    @Override
    public ArrayList getElementList() {
        return _pageContent.getElementList();
    }

    @Override
    public PDFHeaderOrFooter[] getPageHeaders() throws ElementsException {
        return _pageContent.getPageHeaders();
    }

    /**
     * returns the string that represents the page in the booklet doc
     */
    @Override
    public String getPageText() {
        return _pageContent.getPageText();
    }

     @Override
     public Position[] getPositions() {
        return _pageContent.getPositions();
    }

    @Override
    public void setScrollOffset(int scrollOffsetX, int scrollOffsetY) {
        // Stored unchanged; only setScaleFactor resets these values.
        _scrollOffsetX = scrollOffsetX;
        _scrollOffsetY = scrollOffsetY;
    }

    @Override
    public int getScrollOffsetX() {
        return _scrollOffsetX;
    }

    @Override
    public int getScrollOffsetY() {
        return _scrollOffsetY;
    }

    @Override
    public PDFPageElement getElement(int elementKey) {
        return _pageContent.getElement(elementKey);
    }

	@Override
	public Rectangle[] findTextRects(PDFPageElement element, String query) {
		// The element is cast to PDFTextElement, so any other element type throws
		// ClassCastException.
		return _pageContent.findTextRects((PDFTextElement) element, query);
	}

    @Override
    public boolean hasTextLayer() {
        return _pageContent.hasTextLayer();
    }

    @Override
    public boolean isImageOnly() {
        return _pageContent.isImageOnly();
    }

    @Override
    public TreeMap getElementMap() {
        return _pageContent.getElementMap();
    }

}
