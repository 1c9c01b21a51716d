package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.reader.sdk.exception.ElementsException;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.util.ArrayList;

/**
 * The JNI type codes are described below:
 * 	JNI type 		Java type 		C/C++ type 			Description
 *	jboolean 		boolean 		unsigned char 		unsigned 8 bits
 *	jbyte 			byte 			char 				signed 8 bits
 *	jchar 			char 			unsigned short 		unsigned 16 bits
 *	jshort 			short 			short 				signed 16 bits
 *	jint 			int 			int 				signed 32 bits
 *	jlong 			long 			__int64 			signed 64 bits
 *	jfloat 			float 			float 				32 bits
 *	jdouble 		double 			double 				64 bits
 *	jstring			java.lang.String char 			
 *	jobjectArray	java.lang.String[] char[][]			
 *
 * Classes and objects are represented by a long() which contains the memory address
 * that should be dereferenced to access the instance
 */
public class PDFModel {
	
	/**
	 * Single shared instance, created lazily by getInstance.
	 */
	static PDFModel instance = null;
	
	private PDFModel() {
	}
	
	/**
	 * Returns the instance
	 * @return the existing instance, otherwise creates a new one
	 */
	public static synchronized PDFModel getInstance() {
		// The class-level lock makes the null check and the creation one step, so concurrent first
		// callers all get the same object.
		if (instance == null) {
			instance = new PDFModel();
		}
		return instance;
	}
	
	public synchronized void release() {
	}
	
	/**
	 * Tracks the mode last sent to the native renderer so setPanAndZoomMode can skip repeated
	 * calls. It is reset to false on every open.
	 */
	private boolean panAndZoomMode = false;
	
	private static final Log LOG = Log.getLogger(PDFModel.class.getSimpleName());
	
	/**
	 * Opens the specified document in the native PDF engine
	 * @param pathName The full pathname of the document to open
	 * @return The native document information
	 */
	
	public synchronized PDFOpenBookCache openDocument(String pathName, String cacheName, int cachePolicy) throws PDFDocumentException {
		// Only this tracking field is reset here. The native renderer is not told, so the next
		// setPanAndZoomMode(true) will reach it.
		panAndZoomMode = false;
		
	    // Every method dumps its profiler in finally, so timing is recorded on success and on
	    // failure alike.
	    Profiler prof = new Profiler("openPDF", LOG);
	    PDFOpenBookCache retVal = null;
	    try {
	    	retVal = PDFNativeRenderer.nativeOpenPDFDocument(pathName, cacheName, cachePolicy);
	    	
	    	// A document the engine opens but reports with zero or a negative number of pages is
	    	// refused.
	    	if (retVal.getPageCount() <= 0) {
	    		throw PDFDocumentException.createDocumentError();
	    	}
	    	
	    	return retVal;
		} catch (PDFException exc) {
			LOG.error("Unable to open the book", exc);
			// Only the localized message is carried into the new exception. The original cause is
			// logged here but not chained.
			throw new PDFDocumentException(exc.getLocalizedMessage());
		} finally {
		    prof.dump();
		}
	}
	
	
	
	/**
	 * Save the cache file corresponding to this page.
	 * @throws PDFDocumentException
	 */
	public synchronized void saveCache(PDFReference doc, PDFPageImage image, String cacheName, int cacheFlags, int cachePolicy) throws PDFDocumentException, PDFException {
		Profiler profiler = new Profiler("saveCache", LOG);
		try {
			// The zoom factor is forced to 1.0 before saving, so the cache is written at unzoomed
			// scale. The image keeps this value after return.
			image.setZoomScaleFactor(1.0d);
			// This cast requires the page content to be a PDFPageContentImpl. Any other
			// implementation throws ClassCastException.
			PDFPageContentImpl pageContent = (PDFPageContentImpl) image.getPage().getContent();
			PDFNativeRenderer.nativeSaveCache(doc.getObjectNumber(), pageContent.loadPageTextData(), pageContent.loadPageTextData().length, image.getPage(), cacheName, cacheFlags, image, cachePolicy, pageContent.getLinks(), pageContent.getLinkCount());
		} catch (ElementsException ee) {
			LOG.error("Unable to save the image to disk", ee);
		} finally {
			profiler.dump();
		}
	}
	
	/**
	 * Closes the document specified in the native PDF engine
	 * @param doc The internal handle to the native document
	 */
	
	public synchronized void closeDocument(PDFReference doc) throws PDFDocumentException {
		Profiler profiler = new Profiler("closePDF", LOG);
		try {
			// A null reference is passed to native close as handle 0.
			PDFNativeRenderer.nativeClosePDFDocument((doc != null) ? doc.getObjectNumber() : 0);
		} finally {
		    profiler.dump();
		}
	}
	
	/**
	 * This method allows tuning of various parameters of the PDF renderer
	 * @param cacheSize Size of byte cache
	 * @param maxThreads Maximum number of threads (for the native engine to use)
	 * @param maxTileDim Maximum tile size for tiled images
	 * @param pageBuffers Number of page buffers to use internally
	 * @param greyscale Preference for greyscale antialiasing
	 */
	public synchronized void setParameters(int cacheSize, int maxThreads, int maxTileDim, int pageBuffers, boolean greyscale) {
		Profiler profiler = new Profiler("setParameters", LOG);
		try {
			PDFNativeRenderer.nativeSetParameters(cacheSize, maxThreads, maxTileDim, pageBuffers, greyscale);
		} finally {
		    profiler.dump();
		}
	}
	
	/**
	 * Set memory usage limits for the PDF renderer
	 * @param minimumLimit The lower memory limit
	 * @param maximumLimit The upper memory limit
	 * @throws PDFDocumentException 
	 */
	public synchronized void setMemoryLimits(int minimumLimit, int maximumLimit) throws PDFDocumentException {
		Profiler profiler = new Profiler("setNativeMemoryLimits", LOG);
		try {
			PDFNativeRenderer.nativeSetMemoryLimits(minimumLimit, maximumLimit);
		} finally {
		    profiler.dump();
		}
	}
	
	
	/**
	 * Does nothing.
	 * @param maxHeap The upper limit of heap size
	 * @throws PDFDocumentException 
	 */
	public synchronized void setDocumentLimit(int maxHeap) throws PDFDocumentException {
	}
	
	/**
	 * Retrieves the number of pages in the specified document
	 * @param doc The internal handle to the native document
	 * @return The number of pages in the document
	 */
	
	public synchronized long getPageCount(PDFReference doc) throws PDFDocumentException {
		Profiler profiler = new Profiler("getPageCount", LOG);
		try {
			// The native count is an int, widened to long for callers.
			return PDFNativeRenderer.nativeGetDocumentPageCount(
				doc.getObjectNumber());
		} finally {
		    profiler.dump();
		}
	}
	
	/**
	 * Returns the text to display in the page in the thumbnail view
	 * @param doc The internal handle to the native document
	 * @param pageNum The zero-based index of the page whose name is sought
	 * @return The text for the page, e.g. "i", 1, "A-1", etc
	 */
	public synchronized String getPageName(PDFReference doc, int pageNum) throws PDFDocumentException {
		// A null reference or a zero handle means no open document. In that case an empty name is
		// returned without a native call.
		if (doc != null && doc.getObjectNumber() != 0) {
			Profiler profiler = new Profiler("getPageName", LOG);
			try {
				return PDFNativeRenderer.nativeGetPageName(
					doc.getObjectNumber(), pageNum);
			} finally {
			    profiler.dump();
			}
		} else {
			return "";
		}
	}
	
	
	/**
	 * <p>Returns all the available page names in the specified document.</p>
	 * @param doc The internal handle to the native document
	 * @param pageNum The zero-based index of the page whose name is sought
	 * @return page names of the page, or null if there is no open document
	 */
	public synchronized String[] getAllPageNames(PDFReference doc, int pageNum) throws PDFDocumentException {
		// With no open document this returns null, not an empty array.
		if (doc != null && doc.getObjectNumber() != 0) {
			Profiler profiler = new Profiler("getAllPageNames", LOG);
			try {
				return PDFNativeRenderer.nativeGetAllPageNames(
					doc.getObjectNumber(), pageNum);
			} finally {
				profiler.dump();
		}
		} else {
			return null;
		}
	}
	
	/**
	 * Renders the specified page image to the given size
	 * @param doc The internal handle to the native document
	 * @param img The object to store the bitmap information in
	 * @param pixelCount pixel count for the document (not used)
	 */
	
	public synchronized void renderPage(PDFReference doc, PDFPageImage img, int pixelCount, String rotation, int targetWidth, int targetHeight) throws PDFRenderException {
		// With no open document nothing is rendered and no error is raised. The page index comes
		// from the image's page, pixelCount is not passed on, and the native boolean result is
		// dropped.
		if (doc != null && doc.getObjectNumber() != 0) {
			Profiler profiler = new Profiler("renderPage", LOG);
			try {
				PDFNativeRenderer.nativeStartRenderingPage(
						doc.getObjectNumber(),
						img,
						img.getPage().getPageIndex(),
						rotation,
						targetWidth,
						targetHeight
				);
			} finally {
			    profiler.dump();
			}
		} else {
			return;
		}
	}

	/**
	 * Draws the rendered page image at the given position
	 * @param doc The internal handle to the native document
	 * @param img The object to store the bitmap information in
	 */
	
	public synchronized void renderPageToScreen(PDFReference doc, PDFPageImage img, int xPos, int yPos, boolean needHeader) throws PDFPageException {
		// With no open document nothing is drawn. The page index comes from the image's page.
		if (doc != null && doc.getObjectNumber() != 0) {
			Profiler profiler = new Profiler("renderPageToScreen", LOG);
			try {
				PDFNativeRenderer.nativeDrawRenderedImage(
						doc.getObjectNumber(),
						img,
						img.getPage().getPageIndex(),
						xPos,
						yPos,
						needHeader
				);
			} finally {
			    profiler.dump();
			}
		} else {
			return;
		}
	}
	
	/**
	 * Retrieves the information about the given page
	 * @param doc The internal handle to the native document
	 * @param pg The object to store the information in
	 */
	
	public synchronized void getOriginalPageInfo(PDFReference doc, PDFPage pg) throws PDFPageException {
		// With no open document pg is left unfilled.
		if (doc == null || doc.getObjectNumber() == 0) { 
			return; 
		}
		
		Profiler prof = new Profiler("getOriginalPageInfo", LOG);
		try {
			PDFNativeRenderer.nativeGetOriginalPageInfo(
				doc.getObjectNumber(), pg);
		} finally {
			prof.dump();
		}
	}

	public synchronized void getScaledPageInfo(PDFReference doc, PDFPage pg) throws PDFPageException {
		if (doc == null || doc.getObjectNumber() == 0) { 
			return; 
		}
		
		Profiler prof = new Profiler("getScaledPageInfo", LOG);
		try {
			PDFNativeRenderer.nativeGetScaledPageInfo(
				doc.getObjectNumber(), pg);
		} finally {
			prof.dump();
		}
	}

	/**
	 * Return the Table of Contents data for a specific document.
	 * @return Array of PDF TOC Items
	 */
	public synchronized PDFTOCEntry[] getTableOfContents(PDFReference doc) throws PDFDocumentException {
		Profiler profiler = new Profiler("getTOC", LOG);
		try {
			// There is no null or zero-handle check here. A null doc throws NullPointerException.
			return PDFNativeRenderer.nativeGetTableOfContents(doc.getObjectNumber());
		} finally {
		    profiler.dump();
		}
	}
	
	
	/**
	 * Get the number of page elements
	 * @param elementType Element type, 0 for text elements
	 * @return number of elements
	 * @throws PDFPageException
	 */
	public synchronized int getElementCount(PDFReference doc, int pageIndex, int elementType) throws PDFPageException {
		Profiler profiler = new Profiler("getElementCount", LOG);
		try {
			return PDFNativeRenderer.nativeGetElementCount(doc.getObjectNumber(), pageIndex, elementType);
		} finally {
		    profiler.dump();
		}
	}

	public synchronized PDFTextPositionData[] getTextElements(PDFReference doc, int pageIndex) throws ElementsException {
		
		Profiler profiler = new Profiler("getTextElements", LOG);
		try {
			// The array is sized from the native count of type 0 (text) elements. A negative count
			// would throw NegativeArraySizeException.
			PDFTextPositionData[] dataElements = 
				new PDFTextPositionData[PDFNativeRenderer.nativeGetElementCount(doc.getObjectNumber(), pageIndex, 0)];
			
			// Each slot gets a fresh object so the native call receives non-null instances.
			// Counting and filling are two native calls made under the same model lock.
			for (int x = 0; x < dataElements.length; x++) {
				dataElements[x] = new PDFTextPositionData();
			}
			
			// The caller gets whatever array the native call returns, which need not be
			// dataElements.
			return PDFNativeRenderer.nativeGetTextElements(doc.getObjectNumber(), pageIndex, dataElements, dataElements.length);
		} finally {
		    profiler.dump();
		}
		
	}

	public synchronized PDFLink[] getLinks(PDFDocument doc, int pageIndex) {
		Profiler profiler = new Profiler("getLinks", LOG);
		try {
			// Starts as an empty array so a PDFDocumentException from native yields an empty
			// result.
			PDFLink[] returnValue = new PDFLink[0];

			try {
				returnValue = PDFNativeRenderer.nativeGetLinkElements(doc.getReference().getObjectNumber(), pageIndex);
			} catch (PDFDocumentException pde) {
				LOG.error("Native function getLinkElements failed", pde);
			}
			// Drop null entries left at the end of the native result
			if (returnValue.length != 0 && returnValue[returnValue.length - 1] == null) {
				// Only the last slot is checked. If it is non-null, any nulls earlier in the array
				// are returned unchanged.
				ArrayList linkArrayList = new ArrayList();
				for (int i = 0; i < returnValue.length; i++) {
					if (returnValue[i] != null) {
						linkArrayList.add(returnValue[i]);
					}
				}
				// The copy keeps the non-null links in their original order.
				return (PDFLink[]) linkArrayList.toArray(new PDFLink[linkArrayList.size()]);
			}
			return returnValue;
		} finally {
			profiler.dump();
		}
	}
	
	public synchronized void setX11Window(long window, int xpos, int ypos, int width, int height) {
		Profiler profiler = new Profiler("setX11Window", LOG);
		try {
			PDFNativeRenderer.nativeSetX11Window(window, xpos, ypos, width, height);
		} finally {
			profiler.dump();
		}
	}
	
	public synchronized void setContrast(int contrast) {
		Profiler profiler = new Profiler("setContrast", LOG);
		try {
			PDFNativeRenderer.nativeSetContrast(contrast);
		} finally {
			profiler.dump();
		}
	}

	public synchronized void initCache() {
		Profiler profiler = new Profiler("initCache", LOG);
		try {
			PDFNativeRenderer.nativeInitCache();
		} finally {
			profiler.dump();
		}
	}

	public synchronized boolean addToNativeCache(PDFReference doc, PDFPageImage img) throws PDFCacheException {
		Profiler profiler = new Profiler("addToNativeCache", LOG);
		try {
			return PDFNativeRenderer.nativeAddToCache(doc.getObjectNumber(), img, img.getNativeImageReference());
		} finally {
			profiler.dump();
		}
	}

	public synchronized boolean removeFromNativeCache(PDFReference doc, PDFPageImage img) throws PDFCacheException {
		Profiler profiler = new Profiler("removeFromNativeCache", LOG);
		try {
			return PDFNativeRenderer.nativeRemoveFromCache(doc.getObjectNumber(), img, img.getNativeImageReference());
		} finally {
			profiler.dump();
		}
	}
	
	public synchronized void emptyCache(PDFReference doc) throws PDFCacheException {
		Profiler profiler = new Profiler("emptyCache", LOG);
		try {
			PDFNativeRenderer.nativeEmptyCache(doc.getObjectNumber());
		} finally {
			profiler.dump();
		}
	}
	
	/**
	 * This method is not synchronized. Each searchPages call takes the lock on its own, so other
	 * model calls can run between pages.
	 */
	public void searchAllPages(PDFReference doc, PDFSearchItem srch, int totalPages) throws PDFDocumentException {
		// For example, totalPages 10 gives a limit of 9. The loop stops once the current page
		// leaves 0..9, on success, or when the search is stopped.
		long pageLimit = totalPages - 1;
		// The body runs at least once, even when totalPages is 0.
		do {
			searchPages(doc, srch);
			if (!srch.isSuccess() && !srch.isStopped()) {
			    srch.advance();
			}
		} while (!srch.isSuccess() && !srch.isStopped() && (srch.getCurrentPageNum() >= 0) && (srch.getCurrentPageNum() <= pageLimit));
	}

	protected synchronized void searchPages(PDFReference doc, PDFSearchItem nativeSearch) throws PDFDocumentException {
		Profiler profiler = new Profiler("searchPages", LOG);
		try {
			PDFNativeRenderer.nativeSearchString(doc.getObjectNumber(), nativeSearch, nativeSearch.getSearchString());
		} finally {
			profiler.dump();
		}
	}
	
	
	public synchronized void setPanAndZoomMode(boolean panAndZoom) {
		
		// The native call is made only when the mode actually changes.
		if (panAndZoom != panAndZoomMode) {
			// The field is updated before the native call, so if that call throws, the field
			// already holds the new mode.
			panAndZoomMode = panAndZoom;
			
			Profiler profiler = new Profiler("setPanAndZoomMode", LOG);
			try {
				PDFNativeRenderer.nativeSetPanAndZoomMode(panAndZoom);
			} finally {
				profiler.dump();
			}
		}
	}
	
	public void onDocumentChanged(PDFReference doc) throws PDFDocumentException {}

	public void setDebugMode(boolean isDebugMode) {}
	
	public synchronized void renderThumbnail(PDFReference doc, PDFPageImage thumbnail, int desiredWidth, int desiredHeight, int priority) {
		Profiler profiler = new Profiler("renderThumbnail", LOG);
		try {
			PDFNativeRenderer.nativeRenderThumbnail(
					doc.getObjectNumber(),
					thumbnail,
					desiredWidth,
					desiredHeight,
					priority
			);
		} finally {
			profiler.dump();
		}
	}

	public synchronized void drawThumbnail(PDFReference doc, PDFPageImage thumbnail, int x, int y, int desiredWidth, int desiredHeight, int priority) {
		Profiler profiler = new Profiler("drawThumbnail", LOG);
		try {
			PDFNativeRenderer.nativeDrawThumbnail(
					doc.getObjectNumber(),
					thumbnail,
					x, y,
					desiredWidth,
					desiredHeight,
					priority
			);
		} finally {
			profiler.dump();
		}
	}


	/**
	 * Opens the document for the reader. The engine's open takes no password or start page (the password of
	 * a protected document fails the open with authentication_error; the start page is the navigator's), and
	 * no open-book cache directory is given.
	 */
	public PDFOpenBookCache openBook(String pathName, String password, int location) throws PDFDocumentException { return openDocument(pathName, null, 0); }
	/** Saves the page image cache of the document under the name (default flags and policy). */
	public void saveImage(PDFReference doc, PDFPageImage image, String name, double zoom, int pageCount) throws PDFDocumentException, PDFException { saveCache(doc, image, name, 0, 0); }
	public void drawPage(PDFReference doc, PDFPageImage img, int xPos, int yPos, boolean fitWindow) throws PDFPageException { renderPageToScreen(doc, img, xPos, yPos, fitWindow); }
	public void drawPageSized(PDFReference doc, PDFPageImage img, int pageNo, int width, int height) { renderThumbnail(doc, img, width, height, 0); }
	public void paintPage(PDFReference doc, PDFPageImage img, int pageNo, int x, int y, int width, int height) { drawThumbnail(doc, img, x, y, width, height, 0); }
	/** Ends the document's search: the engine keeps no search state past the search item, which its caller stops. */
	public void cancelSearch(PDFReference doc) throws PDFDocumentException { }
	public void loadPageSize(PDFReference doc, PDFPage pg) throws PDFPageException { getOriginalPageInfo(doc, pg); }
	public void releaseReference(PDFReference doc) throws PDFDocumentException { closeDocument(doc); }
	public long countPages(PDFReference doc) throws PDFDocumentException { return getPageCount(doc); }
	public String[] getPageNames(PDFReference doc, int pageNum) throws PDFDocumentException { return getAllPageNames(doc, pageNum); }
	public PDFTOCEntry[] getTableOfContentEntries(PDFReference doc) throws PDFDocumentException { return getTableOfContents(doc); }
	public boolean addImage(PDFReference doc, PDFPageImage img) throws PDFCacheException { return addToNativeCache(doc, img); }
	public boolean removeImage(PDFReference doc, PDFPageImage img) throws PDFCacheException { return removeFromNativeCache(doc, img); }
	public void clearCache(PDFReference doc) throws PDFCacheException { emptyCache(doc); }
	public void search(PDFReference doc, PDFSearchItem srch, int totalPages) throws PDFDocumentException { searchAllPages(doc, srch, totalPages); }
}
