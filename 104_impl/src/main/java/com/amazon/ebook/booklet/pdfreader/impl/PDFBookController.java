/*
 * Drives one PDF book for the reader. The constructor builds the navigator, view and renderer
 * capabilities. initialize wires in the reader SDKs and registers the controller as the data-store
 * factory for font preferences. openBook opens a PDFDocument at a start page, falls back to
 * restricted mode when the document is encrypted, configures the shared PDFModel from resource
 * limits, then navigates and refreshes. closeBook tears that state down, and getNavigator and
 * getView rebuild empty instances on demand. Contrast and margins are saved through the reader
 * context, and search results become highlight elements and merged rectangles.
 */
package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.pdfreader.preview.PDFPreviewManager;
import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.preview.PreviewWindowManager;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.ResultOccurrence;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.internal.ScreenImage;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.device.HeapListener;
import com.amazon.kindle.device.HeapSpaceLowEvent;
import com.amazon.kindle.device.MemoryService;
import com.amazon.kindle.profile.Profile;
import com.ibm.icu.text.BreakIterator;

import java.awt.Insets;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

/**
 * @see com.amazon.ebook.booklet.reader.sdk.internal.BookController
 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFBook
 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFBookNavigator
 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFBookView
 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFPosition
 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFRenderCapabilities
 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFElementLinkAction
 * @see com.amazon.ebook.booklet.pdfreader.impl.PDFElementZoomAction
 */
public class PDFBookController 
	extends BookController 
	implements DataStoreFactory
{

	/** The Log to log mesages */
	private Log LOG = Log.getLogger("PDFBookController");
	
	/**
	 * Five seconds, expressed in milliseconds.
	 */
	private static final long CHECK_INTERVAL_MS = 5 * 1000;
	private static final String MEMORY_DUMP_COMMAND = "/usr/bin/scriptExecutor loginfo memusedump";
	// heap low handler class
	public class PDFHeapListener implements HeapListener {

		/**
		 * This is the listener that registerLowMemoryHandler adds to the MemoryService, so
		 * low-heap events reach this empty method.
		 */
		public void heapSpaceLow(HeapSpaceLowEvent event) {
			// nothing to do on low heap space
		}
	}

	// link action
	private static final PDFElementLinkAction linkAction = new PDFElementLinkAction();
	
	// book
	private PDFBook _book;
	/** PDFBookNavigator instance */
	private PDFBookNavigator navigator;
	/** PDFBookView instance */
	private PDFBookView view;
	/** rendererCapabilities instance PDFRenderCapabilities */
    private RendererCapabilities rendererCapabilities;
    /**
     * Final, so getPositionFactory hands out the same factory for the controller's whole lifetime,
     * across books.
     */
    private final PDFPositionFactory positionFactory = new PDFPositionFactory();	
	/** reference to the reader and Content SDK*/
	private ReaderSDK readerSDK = null;
	private ReaderContentSDK readerContentSDK = null;
	/**
	 * Set on the first openBook so the heap listener is added once per controller, even when
	 * several books are opened.
	 */
	private boolean heapListenerRegistered = false;
	/**
	 * Written only while holding stateLock: true while doc.open runs, and reset both when open
	 * fails and after _book is assigned.
	 */
	private boolean bookLoading = false; 
	private final Object stateLock = new Object();
	/**
	 * Built lazily by getPreviewManager and cleared by closeBook, so the next one is bound to the
	 * next book and navigator.
	 */
	private PreviewWindowManager previewManager = null;
		
	// zoom action
	private static final PDFElementZoomAction zoomAction = new PDFElementZoomAction();
	
	/** create an instance of the PDFBookController */
	public PDFBookController()
	{		
		/*
		 *  create an instance of the PDFBookNavigator, PDFBookView and
		 *  PDFRenderCapabilities
		 */
		navigator = new PDFBookNavigator(this);
		// Built eagerly here; closeBook nulls the navigator and view, and getNavigator and getView
		// rebuild them when next asked.
		view = new PDFBookView(this);
		// closeBook never clears this, and getRendererCapabilities returns it whatever book is
		// passed.
		rendererCapabilities = new PDFRenderCapabilities(this);
	}
	
	/**
	 * Must run before openBook, which uses readerSDK for the UI refresh and for the memory-service
	 * lookup.
	 */
	public void initialize(final ReaderSDK readerSDK, final ReaderContentSDK readerContentSDK) {
		// keep track of the reference to the reader
		this.readerSDK = readerSDK;
		// Registers this controller as a factory; getKey supplies "font.prefs" and
		// createDataStoreObject supplies an empty FontPreferences.
		this.readerSDK.getDataStoreManager().registerFactory(this);
		this.readerContentSDK = readerContentSDK;
    }
	
	/**
	 * Gets a wrapper for comms with the ReaderSDK 
	 */
	@Override
    public ReaderSDK getReaderSDK() {
    	return this.readerSDK;
    }
	
	/**
	 * Gets a wrapper for comms with the ReaderContentSDK 
	 */
	public ReaderContentSDK getReaderContentSDK()
	{
        return readerContentSDK;
	}
	
	/**
	 * Both actions are static, so every controller shares one link action and one zoom action.
	 */
	public static PDFElementLinkAction getLinkAction()
	{
		return linkAction;
	}
	
	public static PDFElementZoomAction getZoomAction()
	{
		return zoomAction;
	}
	
	/**
	 * Finds the MemoryService through the booklet context; a null booklet skips registration
	 * without logging, while a null readerSDK is logged as an error.
	 */
	private void registerLowMemoryHandler() {
		// register heap
		if (readerSDK != null) {
			Booklet booklet = (Booklet)readerSDK.getBooklet();
			if (booklet != null) {
				MemoryService memoryService = (MemoryService)booklet.getBookletContext().getService(MemoryService.class);
				PDFHeapListener heaplistener = new PDFHeapListener();
				memoryService.addHeapListener(heaplistener);
			}
		} else {
			LOG.error("Error registering low memory handler");
		}
	}
			
	/**
	 * Closes the document, then clears search results, the selection and highlights, and the
	 * screens, before the view is closed.
	 */
	@Override
	public void closeBook()
	{
		try {
			// close document
			_book.doClose();
			clearSearchResults();
			// clear selection hilite
			navigator.clearSelection();
			// clear highlights
			navigator.clearHighlights();
			((PDFBookNavigator)getNavigator()).invalidateScreens();
			if(view != null) {
				view.clearScreens();
				view.close();
			}
		} catch(IOException io) {
			LOG.error("Error in closing the book", io);
		} finally {
			// Runs even when doc.close throws, so the controller always drops the book, navigator,
			// view and preview manager; the next getNavigator or getView builds empty ones.
			previewManager = null;
			navigator = null;
			_book = null;
			view = null;
		}
	}
	
	/**
	 * Only constructs the PDFBook, bound to this controller; no document is opened until openBook
	 * is called.
	 */
	public Book createBook(String path, 
			BookStateManager bookStateManager, 
			Profile profile)throws BookException
	{
		return new PDFBook(path, bookStateManager, this, profile);
	}
	
	@Override
	public BookNavigator getNavigator()
	{
		if(navigator == null)
			navigator = new PDFBookNavigator(this);
		return this.navigator;
	}
	
	@Override
	public BookView getView()
	{
		if(view == null)
			view = new PDFBookView(this);
		return this.view;
	}
	
	@Override
	public RendererCapabilities getRendererCapabilities(Book book)
	{
		return rendererCapabilities;
	}

	@Override
	public Book getCurrentBook()
	{
		return _book;
	}

	@Override
	public ScreenImage createScreenImage(Viewport viewport)
	{
		// PDF screens come from the view, so no screen image is produced here.
		return null;
	}

	@Override
	public void onBookPaused() {
	}

	/**
	 * Returns true whenever it does not throw; a PDFDocumentException that is not about encryption
	 * propagates, and _book then keeps its previous value.
	 */
	@Override
	public boolean openBook(final Book book, 
			final String contentPath,
			final Position position)
			throws BookException, InvalidSideCarFileException {
		if (!heapListenerRegistered) {
			heapListenerRegistered = true;
			registerLowMemoryHandler();
		}
		// The position must be a PDFPosition or null; null means open at page 0.
		PDFPosition pos = (PDFPosition)position;
		PDFDocument doc = new PDFDocumentImpl((PDFBook)book, this);
		try {
			// The flag is raised under the lock before the possibly slow native open.
			synchronized (stateLock) {
				bookLoading = true;
			}
			if (pos != null) {
				doc.open(contentPath, pos.getPageIndex());
			} else {
				doc.open(contentPath, 0);
			}
			((PDFBook)book).setDocument(doc);
		}
		catch (PDFDocumentException ex) {
			// check if exception is because of encrypted document
			if (!ex.isEncrypted()) {
				// Lower the flag before rethrowing so a failed open does not leave the controller
				// marked as loading.
				synchronized (stateLock) {
					bookLoading = false;
				}
				throw ex;
			}
			// put document into restricted mode
			doc.setRestrictedMode(true);
			((PDFBook)book).setDocument(doc);
		}
		// _book is assigned only after a document, normal or restricted, is attached to it.
		synchronized (stateLock) {
			_book = (PDFBook)book;
			bookLoading = false;
		}
		// Runs after _book is set, because getContrast reads the contrast through _book's
		// metadata.
		if (doc.getFile() != null) {
			// get memory limit
			ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources");
			// Each resource value must be stored as an Integer; the casts fail on any other type.
			int limit = ((Integer)resources.getObject("pdfreader.native.memorylimit")).intValue();
			int hlLimit = ((Integer)resources.getObject("pdfreader.native.halftonelimit")).intValue();
			int xElements = ((Integer)resources.getObject("pdfreader.page.elementlimit")).intValue();
			PDFModel model = PDFModel.getInstance();
            model.configure(limit, hlLimit, getContrast(), xElements, false);
		}
		// Navigation happens after the model is configured, so the first page renders with the
		// resource limits and the contrast.
		if (pos != null) {
			getNavigator().goToPosition(pos);
		} else {
			getNavigator().goToPage(0);
		}
		((PDFBookView)getView()).refreshScreen();
		readerSDK.getUIController().refresh();
		return true;
	}
	
	@Override
	public boolean isDocumentEmpty()
	{
		// The view built after closeBook has no document, which counts as empty.
		PDFDocument doc = ((PDFBookView)getView()).getDocument();
		return doc == null || doc.isEmpty();
	}

	@Override
	public void onBookResumed() {}

	@Override
	public void onBookStopped() {}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {}

	/**
	 * The same final factory is returned for every book.
	 */
	@Override
	public PositionFactory getPositionFactory()
	{
		return positionFactory;
	}

	/**
	 * Goes through getView, so after closeBook this reads the bounds of a freshly built view.
	 */
	@Override
	public int getViewX()
	{
		return getView().getBounds().x;
	}

	@Override
	public int getViewY()
	{
		return getView().getBounds().y;
	}

	/**
	 * The metadata argument is ignored; each call returns a new default FontPreferences.
	 */
	@Override
	public DataStoreObject createDataStoreObject(Object metadata) {
		return new FontPreferences();
	}

	@Override
	public String getKey() {
		return "font.prefs";
	}

	@Override
	public HashMap getExtraProperties() {
		return null;
	}

	@Override
	public void setNightMode(boolean nightMode)
	{
		// The night mode goes to the shared PDFModel first, then to the current document's pages
		// below.
		PDFModel.getInstance().setNightMode(nightMode);
		//If the night mode is turned off, reset the HLE settings back to the defaults 
		if (!nightMode) {
			// Switching night mode off restores the halftone level to 1.0 on both the view and the
			// navigator's viewport; switching it on leaves them as they are.
			PDFBookView view = (PDFBookView)getView();    			
			// reset to the contrast white value
			view.setHalftoneLevel(1.0);
			((PDFViewport)((PDFBookNavigator)getNavigator()).getViewport()).setHalftoneLevel(1.0);
		}
		((PDFBookNavigator)getNavigator()).invalidateScreens();
		// apply to every page;
		PDFDocument doc = ((PDFBook)getNavigator().getBook()).getDocument();
		// The navigator's book may have no document, for instance after closeBook, so the per-page
		// update is skipped then.
		if (doc != null) {
			doc.setNightMode(nightMode);
		}		
	}

	@Override
	public AnnotationProvider getAnnotationProvider() {
		return null;
	}

	@Override
	public void onPropertiesChanged(HashMap properties) {
	}

	/**
	 * Only the first search result is turned into elements. Outside continuous mode the navigator
	 * finds the start element; in continuous mode the continuous screen info gives its index in
	 * the current screen's elements, and -1 leaves it null so only an error is logged. An empty
	 * list is returned when there are no results or no current screen.
	 */
	@Override
	public List getSearchHighlightElements() {		
		List elementsToHighlight = new ArrayList();
		if (hasSearchResults()) {
			PDFScreenInfo curScreen = (PDFScreenInfo)getView().getScreenInfo();
			
			// Get position of the first search result
			PDFPosition currentPos = (PDFPosition)((ResultOccurrence)searchResults.get(0)).position;
			if (curScreen != null) {
				
				int fpdf_index = 0;
				Element startElement = null;
				if (((PDFBookView)this.getView()).isContinuousMode()) {
					// continuous mode
					// find Element using index
					fpdf_index = ((PDFBookView)this.getView()).getContinuousScreenInfo().findElementIndex(currentPos.getCharOffset(), searchTerm);
					if (fpdf_index != -1) {
						Element[] elements = curScreen.getElements();
						startElement = elements[fpdf_index];
					} 
				} else {
					// not continuous mode
					startElement =
						((PDFBookNavigator)getNavigator()).findElement(currentPos.getCharOffset(), searchTerm);
				}
				if (startElement != null) {
					int wordCount = 0;
					// figure out how many elements we need to desribe the search result..
					BreakIterator iter = BreakIterator.getWordInstance(LanguageTag.toLocale(getCurrentBook().getMetadata().getLanguage(true)));
					iter.setText(searchTerm);
					int start = iter.first();
					// Counts break segments that contain at least one letter or digit. For "New
					// York" the segments are "New", " " and "York", so wordCount is 2 and the
					// space is skipped.
					for (int end = iter.next(); end != -1; start = end, end = iter.next()) {
						
						for (int i = start; i < end; i++) {
							if (Character.isLetterOrDigit(searchTerm.charAt(i))) {
								wordCount++;
								break;
							}
						}
					}
					// A single-word term needs only the start element.
					if (wordCount <= 1) {
						elementsToHighlight.add(startElement);							
					} else {
						elementsToHighlight.add(startElement);
						// Find the more elements to hilite the result
						PDFPage page = null;
						int startElementTextId = -1;
						if (((PDFBookView)this.getView()).isContinuousMode()) {
							// Get the following elements of the current screen
							Element[] elementsInScreen = curScreen.getElements();
							// In continuous mode the result is assumed to occupy the next
							// wordCount-1 screen elements after the start element, in order.
							for (int j = 1; j < wordCount; j++) {
								elementsToHighlight.add(elementsInScreen[fpdf_index+j]);							
							}
						} else {
							// get the current page
							startElementTextId = ((PDFPosition)startElement.getPosition()).getTextId();
							page = ((PDFBookNavigator)getNavigator()).getDocument().getCurrentPage();

							try {
								// Walks the page's text elements after the start element's text
								// id, adding each one, until the number of word-ending elements
								// reaches wordCount. Example: wordCount 2, with the next element
								// "York" marked as a word end, adds "York", wordsFound becomes 2,
								// and the loop stops.
								PDFTextElement[] allElements = page.getTextElements();
								int elementLoopCount = 1;
								int wordsFound = 1;
								while (true) {
									// Elements that do not end a word are still added, so a word
									// split across several text elements is highlighted whole.
									elementsToHighlight.add(new PDFScreenElement(
											allElements[startElementTextId + elementLoopCount],
											((PDFBookNavigator)getNavigator()).getPageTransform()));
									
									if (allElements[startElementTextId + elementLoopCount].isWordEnd()) {
										wordsFound++;
									}
									elementLoopCount++;
									// we found the last word so we're done
									if (wordsFound >= wordCount) {
										break;
									}
								}
							} catch (ElementsException ee) {
								LOG.error("getSearchElementsToHighlight getText throws exception " + ee);
							}
						}
					}
				} else {
					LOG.error("getElementforFoxitIndex returning null " + currentPos);
				}
			}
		}
		return elementsToHighlight;
	}
	
	/**
	 * Rectangles are merged while each selected rectangle lies to the right of the previous one.
	 * Any rectangle at the same x or further left closes the current merged rectangle and starts a
	 * new one. Example: selected x values 10, 40, 70 and then 10 produce two rectangles: the union
	 * of the first three, and the last one.
	 */
	@Override
	public List<Rectangle> getHighlightRects(List elements)
	{		
		List<Rectangle> rects = new ArrayList<Rectangle>();
		Rectangle oldRect = null;
		Rectangle newRect = null;
		Rectangle rect = null;

		// Selected rectangles that follow each other on one line are drawn as one consolidated rectangle
		for (int i = 0; i < elements.size(); i++) {			
			Element element = (Element)elements.get(i);
			boolean [] selectionRects = getNavigator().getSelectedRects(element);					
			int loopCnt = element.getRectCount();
			// add what selection we have   
			for (int rectCount = 0; rectCount < loopCnt && rectCount < selectionRects.length; rectCount++) {
				if (selectionRects[rectCount]) {
					rect = element.getRect(rectCount);
					if (oldRect == null) {
						oldRect = rect;
						newRect = rect;
					} else if (oldRect.x < rect.x) {
						newRect.add(rect);
					} else {
						rects.add(newRect);
						newRect = rect;
					}
					oldRect = rect;
				}
			}
		}
		// The last merged rectangle is still open when the loop ends, so it is added here.
		if (newRect != null)
			rects.add(newRect);
		return rects;
	}

	@Override
	public void setMargins(int left, int right, int top, int bottom) {

		// Insets takes top, left, bottom, right, which differs from this method's parameter order.
		Insets margin = new Insets(top, left, bottom, right);
        // The view is told only when the margins actually change and a view exists; the new value
        // is saved to the reader context either way.
        if(!margin.equals(getMargin()) && null != view) {
    		view.onMarginsChanged();
    		if(Log.isDebugEnabled()) LOG.debug("FONTMENU - setMargin() = " + margin);
    	}

        // save the current margin setting
        ReaderSDKImpl readerSDKImpl = null;
        try {
			readerSDKImpl = (ReaderSDKImpl)ReaderSDKImpl.getSDK(ReaderSDK.class);
			} catch (ReaderException xcp) {
				LOG.error("Error accessing ReaderSDK.class", xcp);
			}
			readerSDKImpl.getReaderContext().setMargins(left, right, top, bottom);        
	}
	
	/**
	 * Needs an open book, because _book is dereferenced without a check.
	 */
	public Insets getMargin() {
		return _book.getMetadata().getFontPreferences().getMargin();
		
	}

	/**
	 * Makes both side margins equal to the larger one, keeps the top, and sets the bottom to the
	 * content bottom margin minus the footer height. Example: left 20 and right 30 become 30 and
	 * 30. The debug line logs the margin read before the change.
	 */
	public void resetMargins2() {
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
		Insets margin = getMargin();
		int lr= Math.max(margin.left, margin.right);

		int bottom = ((Integer)resources.getObject("reader.content.bottomMargin")).intValue()
				        -((Integer) resources.getObject("reader.progressbar.footer.height")).intValue();
		setMargins(lr, lr, margin.top, bottom);

		if(Log.isDebugEnabled()) LOG.debug("FONTMENU - resetMargins() = " + margin);
	}
	

	/**
	 * Reads the PDF-specific resource keys. The bottom is clamped at 0: a bottom margin of 20 with
	 * a 30 footer gives max(-10, 0) = 0.
	 */
	public Insets getDefaultMargins() {		
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
		int top = ((Integer)resources.getObject("reader.content.topMargin.pdf")).intValue();
		// bottom margin excludes the progress bar footer
		int bottom = Math.max(((Integer)resources.getObject("reader.content.bottomMargin.pdf")).intValue()
				              -((Integer)resources.getObject("reader.progressbar.footer.height")).intValue(), 0);
		int left = ((Integer)resources.getObject("reader.content.leftMargin.pdf")).intValue();
		int right = ((Integer)resources.getObject("reader.content.rightMargin.pdf")).intValue();
		return new Insets(top, left, bottom, right);
	}

	/**
	 * Invalidates the current page, when there is one, and refreshes the document; the refresh
	 * runs even when no page is current.
	 */
	public void reflowPages(int desiredScreenWidth, int desiredWidth, int desiredHeight, int desiredScreenHeight, boolean invalidateScreen) 
	{
		int idx;
		PDFDocumentImpl doc = ((PDFDocumentImpl)_book.getDocument());
		if ((doc != null) && (doc.getCurrentPage() != null)) {
			idx = doc.getCurrentPage().getPageIndex();
			((PDFDocumentImpl)_book.getDocument()).invalidatePage(idx, true);
		} 
        _book.getDocument().refresh();
	}
	
	/**
	 * Returns -1 when the metadata has no font preferences.
	 */
	public int getContrast() {
		FontPreferences prefs = _book.getMetadata().getFontPreferences();
        if (prefs != null) {
        	return prefs.getContrast();
        }
        return -1;
	}
	
	public void applyContrast() {
		applyContrastValue(getContrast());
	}
	
	/**
	 * Apply the Contrast value and not the stored value
	 * @param contrast The contrast level
	 */
	public void applyContrastValue(int contrast){
		// Accepts -2 to 2 inclusive, so getContrast's -1 fallback passes and is applied; values
		// outside the range are logged and ignored.
		if(contrast < -2 || contrast > 2) {
			LOG.error("Invalid contrast value: " + contrast);
			return;
		}
		PDFModel.getInstance().setContrast(contrast);
	}
	
	/**
	 * Sets the contrast value and saves it
	 * @param contrast The contrast. The index of the HLE variables
	 */
	public void setContrast(int contrast) {
		// Read before anything changes so the comparison at the end sees the old value. Example:
		// prior 0 and new 0 saves the value but skips re-rasterizing.
		int priorContrast = getContrast();
  		FontPreferences curPrefs = _book.getMetadata().getFontPreferences();
		curPrefs.setContrast(contrast);
		if(Log.isDebugEnabled()) LOG.debug("FONTMENU - contrastChanged()  = " + contrast);
		// save the current contrast setting
        ReaderSDKImpl readerSDKImpl = null;
        try {
			readerSDKImpl = (ReaderSDKImpl)ReaderSDKImpl.getSDK(ReaderSDK.class);
			} catch (ReaderException xcp) {
				LOG.error("Error accessing ReaderSDK.class", xcp);
			}
		// The new contrast is saved through the reader context as well as being set on the
		// preferences object below.
		readerSDKImpl.getReaderContext().setContrast(contrast);
		_book.getMetadata().setFontPreferences(curPrefs);
  		//refresh with the new color tones, no choice go thru the rasterization
  		if(contrast != priorContrast) {
  			// Pages are re-rasterized only when the value changed. The model gets the new contrast
  			// before the current page is invalidated and the document refreshed.
  			applyContrastValue(contrast);
  			int idx;
	      		PDFDocumentImpl doc = ((PDFDocumentImpl)_book.getDocument());
  			if ((doc != null) && (doc.getCurrentPage() != null)) {
  				idx = doc.getCurrentPage().getPageIndex();
  				((PDFDocumentImpl)_book.getDocument()).invalidatePage(idx, true);
  			} 
            		((PDFDocumentImpl)_book.getDocument()).refresh();
  			
  		}
    }

	/**
	 * Bound to the book and navigator fields at the first call; the manager is reused until
	 * closeBook clears it.
	 */
	public PreviewWindowManager getPreviewManager() {
		if (previewManager == null) {
			previewManager = new PDFPreviewManager(_book, navigator);
		}
		return previewManager;
	}

	/**
	 * Fixed values: cache format version 3, with ".pdt" for cache files and ".pds" for sidecar
	 * files.
	 */
	@Override
	public int getCacheVersion() {
		return 3;
	}

	@Override
	public String getCacheExtension() {
		return ".pdt";
	}
	
	@Override
	public String getSidecarExtension() {
		return ".pds";
	}



}
