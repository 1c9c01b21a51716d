/*
 * Wraps one open Topaz book held by a native handle and gives the reader page navigation, drawing,
 * element extraction and image-viewer control. The constructor opens the file, unlocks it with a
 * list of PIDs or the DRM key, records the start position, and sets the default zoom and
 * stylesheet. Most methods first halt background pre-layout and then take this object's monitor
 * before calling the native layer. Page and layout changes mark the element cache stale, so
 * hasImage scans again. renderPage draws the page and queues a pooled task that restarts
 * pre-layout, and most native failures are logged and turned into fallback values rather than
 * thrown.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.exception.RenderingException;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.security.ReaderSecurity;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.restricted.runtime.Const;
import com.amazon.system.security.IMessageDigest;

import java.awt.Frame;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * After close() the handle is null. Methods that test it return fallback values; the others expect
 * an open file.
 */
public class ManagedTopaz {

	private static final Log LOG = Log.getLogger("ManagedTopaz");
	private static final String FIT_SCREEN_ZOOM = "FIT_SCREEN";
	
	/**
	 * Holds the native address returned by Topaz.openFile. The address is final, so closing drops
	 * the whole holder to null instead of zeroing the address.
	 */
	private static class FileHandle {
		
		public final long address;

		public FileHandle(long addr) {
			this.address = addr;
		}
	}
	
	/**
	 * Null once closed. It is read and written under this object's monitor, except in runPreLayout
	 * and haltPreLayout, which read it without the lock.
	 */
	private ManagedTopaz.FileHandle handle;
	private final String path; // the path to the topaz file
	private final int openMode;
	
	/**
	 * Native position right after jumpToBeginning in the constructor; getStartReadingLocation
	 * returns it unchanged.
	 */
	private int startPosition;
	private int[] positionTable;

	/**
	 * Together with cachedHasImage, caches whether the current page has a "zoom" callback. Page
	 * jumps and zoom or spacing changes clear it; hasImage, getElements and getCharacterElements
	 * set it.
	 */
	private AtomicBoolean elementsCacheValid;
	private AtomicBoolean cachedHasImage;

	/**
	 * Screen dpi at which dpiScale is 1.0; the public constructor also passes it as the opening
	 * mode.
	 */
	private static int REFERENCE_DPI = 100;
	
	private ReaderSecurity security;

	/**
	 * Ratio of the configured screen dpi to REFERENCE_DPI, used to turn reader zoom values into
	 * native ones and back; a configured dpi of 150 gives 1.5, and a dpi of 0 leaves 1.0.
	 */
	private double dpiScale = 1.0;
	
	private ReaderSDK sdk;


	/**
	 * The steps run in a fixed order. The file must be open before PIDs are set, and setPids
	 * closes it and throws TopazDRMException when no key is accepted, so a failed unlock leaves
	 * handle null. Only after unlocking does it jump to the beginning to record startPosition.
	 */
	private ManagedTopaz(String path, int openingMode, TopazBook book) throws TopazException {
		this.handle = null;
		this.sdk = book.getController().getReaderSDK();
		this.security = new ReaderSecurity(sdk);
		this.handle = new FileHandle(Topaz.openFile(path, openingMode));
		String[] pids = getPidList(book);
		setPids(pids); // handle DRM
	    Topaz.jumpToBeginning(this.handle.address);
	    this.startPosition = Topaz.getPosition(this.handle.address);
        // Native zoom of 100 with no dpi scaling; setZoom later applies dpiScale.
        Topaz.setZoom(this.handle.address, 100);
        // Both flags start false, so the first hasImage call scans the page.
        this.elementsCacheValid = new AtomicBoolean();
        this.cachedHasImage = new AtomicBoolean();
	    Const cnstTM = Const.getInstance();
	    // The reflow stylesheet is read from the platform resource directory.
	    String ssPath = cnstTM.getResourceDirectory() + "/reflow.tss";
	    Topaz.setStyleSheet(this.handle.address, ssPath);

        this.path = path;
        this.openMode = openingMode;
        ResourceBundle res =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.topazreader.impl.resources.TopazReaderImplResources");
        // The cast throws ClassCastException if the bundle entry is not an Integer.
        int rawScreenDpi = (Integer) res.getObject("platform.screen.dpi");

        if (rawScreenDpi != 0) {
        	dpiScale = (double) rawScreenDpi / (double) REFERENCE_DPI;
        }

        sdk = book.getController().getReaderSDK();
	}
	
	/**
	 * Opens the book with REFERENCE_DPI passed as the opening mode.
	 */
	public ManagedTopaz(String path, TopazBook book) throws TopazException {
		this(path, REFERENCE_DPI, book);
	}
	
	/**
	 * Failures are not thrown. They are wrapped in a RenderingException tagged with the renderer
	 * name, plus the ASIN when a current book with metadata exists, and reported through the SDK.
	 */
	public synchronized void attachX11Window(long win, int x, int y, int width, int height) {
		try {
			Topaz.setX11Window(this.handle.address, win, x, y, width, height);
		} catch (TopazException e) {
			RenderingException cause = new RenderingException(e);
			Map tagMap = new HashMap();
            tagMap.put(MetricsIdentifiers.RENDERER_KEY, "TOPAZ");
            if (sdk.getCurrentBook() != null) {
                if (sdk.getCurrentBook().getMetadata() != null) {
                    tagMap.put(MetricsIdentifiers.ASIN_KEY, sdk.getCurrentBook().getMetadata().getASIN());
                }
            }
            cause.setMetricsTags(tagMap);
            sdk.reportException(cause);
		}
	}

	/**
	 * Checks isOpen before halting pre-layout, then checks handle again under the lock because
	 * another thread may have closed it in between. The finally clears handle even when the native
	 * close fails, so a second close only logs.
	 */
	public void close() {
		if (!isOpen()) {
			LOG.info("Closing topaz manager when it is already closed");
			return;
		}

		haltPreLayout();

		synchronized(this) {
			if (handle != null) {
				try {
					Topaz.closeFile(handle.address);
				} catch (TopazException e) {
					LOG.error("", e);
				} finally {
					handle = null;
				}
			}
		}
	}

	public synchronized boolean isOpen() {
		return handle != null;
	}
 
    /**
     * Pre-layout is halted before drawing, and a new pre-layout task is queued on the shared pool
     * afterwards. That task runs outside this monitor and waits 100 ms before starting.
     */
    public void renderPage() throws TopazException {
    	haltPreLayout();

    	synchronized(this) {
    		Topaz.drawPage(handle.address);
    		ThreadPool tp = ThreadPool.getInstance();
    		tp.execute(new PreLayoutTask(), "PAGE_PAGE_TOPAZ");
    	}
    }
    
    /**
     * Fits the preview to the frame minus its insets and a margin of bounds.x on each side. A
     * frame 600 wide with left and right insets of 10 and bounds.x of 20 gives width 600 - (10 +
     * 10 + 40) = 540, drawn from x = 20 + 10 = 30.
     */
    public void drawPreviewPage(Frame frame, Insets theInsets) throws TopazException {
    	synchronized(this) {
    		Rectangle bounds = frame.getBounds();
    		bounds.height -= (theInsets.top + theInsets.bottom);
    		bounds.width -= (theInsets.left + theInsets.right + (2 * this.bounds.x));
    		
            Topaz.drawPreviewPage(this.handle.address, this.bounds.x + theInsets.left, theInsets.top, bounds.width, bounds.height);   		
    	}
    }
    
    /**
     * Runs on the pool thread without the monitor; an interrupt during the sleep only cuts the
     * wait short.
     */
    private class PreLayoutTask implements Runnable {
    	
    	@Override
    	public void run() {
    		try {
    			Thread.sleep(100);
    		} catch (InterruptedException ex) {}
    		
    		runPreLayout();
    	}
    }
    
    /**
     * On failure it reports the same tagged RenderingException as attachX11Window. The cache flag
     * keeps its old value because the exception skips the reset.
     */
    public void nextPage() {
    	haltPreLayout();

    	try {
    		synchronized(this) {
    			Topaz.nextPage(handle.address);
    			this.elementsCacheValid.set(false);
    		}
    	} catch (TopazException e) {
    		RenderingException cause = new RenderingException(e);
    		Map tagMap = new HashMap();
            tagMap.put(MetricsIdentifiers.RENDERER_KEY, "TOPAZ");
            if (sdk.getCurrentBook() != null) {
                if (sdk.getCurrentBook().getMetadata() != null) {
                    tagMap.put(MetricsIdentifiers.ASIN_KEY, sdk.getCurrentBook().getMetadata().getASIN());
                }
            }
            cause.setMetricsTags(tagMap);
            sdk.reportException(cause);
    	}
    }

    /**
     * Mirrors nextPage in the other direction, with the same reporting on failure.
     */
    public void previousPage() {
    	haltPreLayout();

    	try {
    		synchronized(this) {
    			Topaz.previousPage(handle.address);
    			this.elementsCacheValid.set(false);
    		}
    	} catch (TopazException e) {
    		RenderingException cause = new RenderingException(e);
    		Map tagMap = new HashMap();
            tagMap.put(MetricsIdentifiers.RENDERER_KEY, "TOPAZ");
            if (sdk.getCurrentBook() != null) {
                if (sdk.getCurrentBook().getMetadata() != null) {
                    tagMap.put(MetricsIdentifiers.ASIN_KEY, sdk.getCurrentBook().getMetadata().getASIN());
                }
            }
            cause.setMetricsTags(tagMap);
            sdk.reportException(cause);
    	}
    }

    /**
     * Failures here are only logged, unlike page turns.
     */
    public void goToTableOfContents(){
    	haltPreLayout();

    	try {
      		synchronized(this) {
      			Topaz.jumpToTOC(handle.address);
      			this.elementsCacheValid.set(false);
      		}
    	} catch (TopazException e) {
    	    LOG.error("", e);
    	}
    }

	/**
	 * Declares TopazException but only returns the position captured at construction.
	 */
	public int getStartReadingLocation() throws TopazException {
		return this.startPosition;
	}
	
	/**
	 * Unlike the other jumps, native errors propagate to the caller.
	 */
	public void goToBeginning() throws TopazException {
		haltPreLayout();
		
		synchronized(this) {
			Topaz.jumpToBeginning(handle.address);	
			this.elementsCacheValid.set(false);
		}
	}

    /**
     * The value of position.getPosition() goes to the native layer unchanged; failures are logged.
     */
    public void goToPosition(TopazPosition position){
    	haltPreLayout();

    	try {
      		synchronized(this) {
      			Topaz.setPosition(handle.address, position.getPosition());
      			this.elementsCacheValid.set(false);
      		}
    	} catch (TopazException e) {
    		LOG.error("failed goTo ", e);
    	}
    }

    /**
     * Same as goToPosition, but takes a raw native location.
     */
    public void goToLocation (int location){
    	haltPreLayout();

    	try {
    		synchronized (this) {
    			Topaz.setPosition(handle.address, location);
    			this.elementsCacheValid.set(false);
    		}
    	} catch (TopazException e) {
    		LOG.error("failed goTo ", e);
    	}
    }

    /**
     * Copy of the last bounds given to setBounds. Its origin offsets every element rectangle, and
     * a width of 0 tells getEndPosition that setBounds has not run yet.
     */
    private java.awt.Rectangle bounds = new java.awt.Rectangle();
    public static final int INVALID_WIDTH = -1;
    public static final int INVALID_HEIGHT = -1;
    public static final int INVALID_POSITION = -1;
    private static final int UNSET_ZOOM = -1;
    
    /**
     * Copies the rectangle only after the native call succeeds, so a failed call keeps the old
     * bounds; the element cache is not cleared here.
     */
    public void setBounds(java.awt.Rectangle theBounds) {

    	haltPreLayout();

    	try {
    		synchronized(this) {
    			Topaz.setBounds(this.handle.address, 
    					theBounds.x, theBounds.y, 
    					theBounds.width, theBounds.height);
    			bounds.setBounds(theBounds);
    		}
    	} catch (TopazException e) {
    		LOG.error("", e);
    	}
    }

    /**
     * Neither halts pre-layout nor clears the element cache.
     */
    public void setOneBitDither(boolean isOneBitDither) {
		try {
			synchronized(this) {
				Topaz.setOneBitDitherMode(handle.address, isOneBitDither);
			}
		} catch (TopazException te) {
			LOG.error("Caught an exception from setOneBitDitherMode ", te);
		}
    }
    
    public synchronized int getWidth() {
        return bounds.width;
    }
    
    public synchronized int getHeight() {
        return bounds.height;
    }
    
    /**
     * Answers from the cache when it is valid. Otherwise it walks every callback of every element
     * on every line, stops at the first callback of type "zoom" and caches the answer. A native
     * error during the scan is logged and the page is cached as having no image. A closed file
     * returns false without caching.
     */
    public boolean hasImage() {

    	haltPreLayout();

		if (elementsCacheValid.get()) {
			if (Log.isDebugEnabled())
				LOG.debug("Using cached Topaz hasImage info");
			return cachedHasImage.get();
		}
		
    	synchronized(this) {
    		if (handle == null) return false;
    		
    		try {
    			int lines = Topaz.getNumLines(handle.address);
    			for (int iLine = 0; iLine < lines; iLine++) {
    				int elements = Topaz.getNumLineElements(handle.address, iLine);
    				for (int iElem = 0; iElem < elements; iElem++) {
    					int callbacks = Topaz.getLineElementCallbacks(handle.address, 
    							iLine, iElem);
    					for (int iCall = 0; iCall < callbacks; iCall++) {
    						String callbackType = Topaz.getLineElementCallbackType(handle.address, 
    								iLine, iElem, iCall);

    						if ("zoom".equals(callbackType)) {
    							cachedHasImage.set(true);
    							elementsCacheValid.set(true);
        						return true;
    						}
    					}
    				}
    			}
    		} catch (TopazException e) {
    			LOG.error("", e);
    		}
    	}
    	
    	cachedHasImage.set(false);
    	elementsCacheValid.set(true);
    	
    	return false;
    }

    // id of the element's last constituent character, or of the element itself if it has none
	private int getElementWordId(int lineNo, int elementNo) throws TopazException {
		int constitCnt = Topaz.getNumConstituentCharacters(handle.address, lineNo, elementNo);
		// With four constituent characters, the ID of the character at index 3 is returned.
		if (constitCnt > 0)
			return Topaz.getConstituentCharacterID(handle.address, lineNo, elementNo, constitCnt - 1);

		return Topaz.getWordIDForLineElement(handle.address, lineNo, elementNo);
	}

	/**
	 * An element counts as visible when it has text or the native layer reports it as regular,
	 * prefix or suffix; a native error makes it count as visible.
	 */
	private boolean hasVisibleContent(String text, int lineNo, int elemNo) {

		try {

			return (text != null && text.length() > 0) 
					|| Topaz.lineElementIsRegular(handle.address, lineNo, elemNo) 
					|| Topaz.lineElementIsPrefix(handle.address, lineNo, elemNo)
					|| Topaz.lineElementIsSuffix(handle.address, lineNo, elemNo);

		} catch (TopazException e) {
			LOG.error("", e);
			return true;
		}
	}

    /**
     * Builds one TopazElement per word-level element of the current page. It skips ruby elements
     * and folds each suffix into the element before it, so the result can be shorter than the
     * element count. Returns null when the file is closed or any native call fails. On success it
     * also refreshes the hasImage cache from the "zoom" callbacks it met.
     */
    public TopazElement[] getElements(TopazBookNavigator navigator) {
    	haltPreLayout();

    	synchronized(this) {
    		if (handle == null) return null;
    		
    		int iArray = 0;
    		boolean pageHasZoom = false;
    		// These visual values go to every TopazElement and change when the book's reading
    		// order is "RTL".
    		int leftVisual = 1;
    		int rightVisual = 3;

            if (!isLeftToRight()) {
                leftVisual = 3;
                rightVisual = 2;
            }
    		
    		try {
    			// The first pass sizes the array to the total element count over all lines; ruby
    			// and merged suffix elements later leave slots unused.
    			int elements = 0;
    			int lines = Topaz.getNumLines(handle.address);
    			for (int iLine = 0; iLine < lines; iLine++) {
    				elements += Topaz.getNumLineElements(handle.address, iLine);
    			}

    			TopazElement[] open = new TopazElement[elements];
    			
				for (int iLine=0; iLine < lines; iLine++) {
					elements = Topaz.getNumLineElements(handle.address, iLine);
					
					for (int iElem=0; iElem < elements; iElem++) {

						if (Topaz.lineElementIsRuby(handle.address, iLine, iElem)) {
							continue;
						}
						
						// start comes from the element's own word ID and end from its last
						// constituent character, so a multi-character element spans both.
						int wordId = Topaz.getWordIDForLineElement(handle.address, iLine, iElem);
						TopazPosition start = new TopazPosition(wordId, navigator.getPositionContext());
						
						int endWordId = getElementWordId(iLine, iElem);
						TopazPosition end = new TopazPosition(endWordId, navigator.getPositionContext());
						
						// build TopazElement
						Rectangle rect = Topaz.getRectForLineElement(handle.address, iLine, iElem);
						// Native rectangles are shifted by the origin stored by setBounds.
						rect.x += bounds.x;
						rect.y += bounds.y;

						// build TopazLink array to reflect previews
						int callbacks = Topaz.getLineElementCallbacks(handle.address, iLine, iElem);
						// One TopazLink per callback, indexed by callback number. A "zoom"
						// callback marks the link as a preview and the page as having an image.
						Link[] links = new Link[callbacks];
						if (callbacks > 0) {
							for (int iCall = 0; iCall < callbacks; iCall++) {
								String callbackType = Topaz.getLineElementCallbackType(handle.address, 
        								iLine, iElem, iCall);

        						boolean theIsPreview = "zoom".equals(callbackType);
        						TopazLink currentLink = new TopazLink(iCall, iLine, iElem, false, theIsPreview);

        						if (!pageHasZoom && theIsPreview) {
        							pageHasZoom = true;
        						}
        						
        						links[iCall] = currentLink;
        					}
						}

						String text = Topaz.getTextForLineElement(handle.address, iLine, iElem);
						// A suffix is merged only when an earlier element exists (iArray > 0);
						// otherwise it becomes an element of its own. The merge adds the suffix's
						// rectangle with its line number and moves the previous element's end to
						// this suffix.
						if (iArray > 0 && Topaz.lineElementIsSuffix(handle.address, iLine, iElem)) {
							// a suffix starting a new line: join its characters with those of the previous line's last element
							if (iElem == 0 && iLine > 0) {
								// If the previous line ends with an element of 3 characters and
								// this suffix has 2, the previous element gets a list of 5 texts,
								// with the 3 earlier ones first.
								int prevElem = Topaz.getNumLineElements(handle.address, iLine-1) - 1;
								int prevChars = Topaz.getNumConstituentCharacters(handle.address, iLine-1, prevElem);
								List textList = new ArrayList();
								for (int i = 0; i < prevChars; i++) {
									textList.add(Topaz.getTextForConstituentCharacter(handle.address, iLine -1, prevElem, i));
								}
								int lineChars = Topaz.getNumConstituentCharacters(handle.address, iLine, iElem);
								for (int i = 0; i < lineChars; i++) {
									textList.add(Topaz.getTextForConstituentCharacter(handle.address, iLine, iElem, i));
								}
								open[iArray - 1].setTexts(textList);
							}
							open[iArray - 1].addRect(rect, iLine);
							open[iArray - 1].setEndPosition(end);
						} else {
							open[iArray++] = new TopazElement(start, 
									end, 
									rect, 
									links,
									text, 
									hasVisibleContent(text, iLine, iElem), iLine,
									leftVisual, rightVisual);
						}

					}
				}

				cachedHasImage.set(pageHasZoom);
				this.elementsCacheValid.set(true);
				
				// Trims the unused tail left by skipped and merged elements.
				if (iArray != open.length) {
					TopazElement[] pack = new TopazElement[iArray];
					System.arraycopy(open, 0, pack, 0, iArray);
					return pack;
				} else {
					return open;
				}

    		} catch (TopazException e) {
        		LOG.error("", e);
        		return(null);
        	}
    	}

    }

    /**
     * Works like getElements, but at character level. Each constituent character becomes its own
     * element with equal start and end positions, and an element with no constituents becomes one
     * element placed by its word ID. Suffixes are not merged. Returns null on a closed file or a
     * native error.
     */
    public TopazElement[] getCharacterElements(TopazBookNavigator navigator) {
    	haltPreLayout();

    	synchronized(this) {
    		if (handle == null) return null;
    		
    		int iArray = 0;
    		boolean pageHasZoom = false;
    		int leftVisual = 1;
    		int rightVisual = 3;
    		
    		if (!isLeftToRight()) {
    			leftVisual = 3;
    			rightVisual = 2;
    		}
    		
    		try {
    			int elements = 0;
    			int total = 0;
    			int lines = Topaz.getNumLines(handle.address);
    			for (int iLine = 0; iLine < lines; iLine++) {
    				elements = Topaz.getNumLineElements(handle.address, iLine);

					for (int iElem=0; iElem < elements; iElem++) {
						int constits = Topaz.getNumConstituentCharacters(handle.address, iLine, iElem);
						// Each element reserves at least one slot: elements with 3, 0 and 2
						// constituent characters reserve 3 + 1 + 2 = 6.
						total += Math.max(1, constits);
					}
    			}

    			TopazElement[] open = new TopazElement[total];
    			
				for (int iLine=0; iLine < lines; iLine++) {
					elements = Topaz.getNumLineElements(handle.address, iLine);
					
					for (int iElem=0; iElem < elements; iElem++) {

						if (Topaz.lineElementIsRuby(handle.address, iLine, iElem)) {
							continue;
						}
						
						int constits = Topaz.getNumConstituentCharacters(handle.address, iLine, iElem);
						
						if (constits == 0) {
							int wordId = Topaz.getWordIDForLineElement(handle.address, iLine, iElem);
							TopazPosition start = new TopazPosition(wordId, navigator.getPositionContext());
							
	
							// build TopazElement
	
							Rectangle rect = Topaz.getRectForLineElement(handle.address, iLine, iElem);
	                        rect.x += bounds.x;
	                        rect.y += bounds.y;
	
							// build TopazLink array to reflect previews
							int callbacks = Topaz.getLineElementCallbacks(handle.address, iLine, iElem);
							Link[] links = new Link[callbacks];
							if (callbacks > 0) {
								for (int iCall = 0; iCall < callbacks; iCall++) {
	        						String callbackType = Topaz.getLineElementCallbackType(handle.address, 
		    								iLine, iElem, iCall);
	
	        						boolean theIsPreview = "zoom".equals(callbackType);
	        						TopazLink currentLink = new TopazLink(iCall, iLine, iElem, false, theIsPreview);
	
	        						if (!pageHasZoom && theIsPreview) {
	        							pageHasZoom = true;
	        						}
	        						
	        						links[iCall] = currentLink;
	        					}
							}
							String text = Topaz.getTextForLineElement(handle.address, iLine, iElem);
							open[iArray++] = new TopazElement(start, 
									start, 
									rect, 
									links,
									text, 
									hasVisibleContent(text, iLine, iElem), iLine,
		                            leftVisual, rightVisual);

						} else {
							for(int iChar = 0; iChar < constits; iChar++) {
		    					int totalOffset = Topaz.getConstituentCharacterID(handle.address, iLine, iElem, iChar);
		    					TopazPosition start = new TopazPosition(totalOffset, navigator.getPositionContext());
								
		    					// build TopazElement
		
		    					Rectangle rect = Topaz.getRectForConstituentCharacter(handle.address, iLine, iElem, iChar);
	                            rect.x += bounds.x;
	                            rect.y += bounds.y;
		
		    					// build TopazLink array to reflect previews
		    					int callbacks = Topaz.getLineElementCallbacks(handle.address, iLine, iElem);
		    					// Every character of an element repeats that element's callbacks,
		    					// and each character gets its own links array.
		    					Link[] links = new Link[callbacks];
		    					if (callbacks > 0) {
		    						for (int iCall = 0; iCall < callbacks; iCall++) {
		        						String callbackType = Topaz.getLineElementCallbackType(handle.address, 
			    								iLine, iElem, iCall);
		
		        						boolean theIsPreview = "zoom".equals(callbackType);
		        						TopazLink currentLink = new TopazLink(iCall, iLine, iElem, false, theIsPreview);

		        						if (!pageHasZoom && theIsPreview) {
		        							pageHasZoom = true;
		        						}
		        						
		        						links[iCall] = currentLink;
		        					}
		    					}
		    					
		    					String text = Topaz.getTextForConstituentCharacter(handle.address, iLine, iElem, iChar);
		    					open[iArray++] = new TopazElement(start, 
		    																start, 
		    																rect, 
		    																links,
		    																text, 
		    					                                            hasVisibleContent(text, iLine, iElem), iLine,
		                                                                    leftVisual, rightVisual);
							}
	    			
						}
					}
				}

				cachedHasImage.set(pageHasZoom);
				this.elementsCacheValid.set(true);

				// Only skipped ruby elements leave slots unused here.
				if (iArray != open.length) {
					TopazElement[] pack = new TopazElement[iArray];
					System.arraycopy(open, 0, pack, 0, iArray);
					return pack;
				} else {
					return open;
				}
    		} catch (TopazException e) {
        		LOG.error("", e);
        		return(null);
        	}
    	}

    }

	/**
	 * FIT_SCREEN passes through unchanged. Any other value is parsed as a number, scaled by
	 * dpiScale and truncated, so "100" at scale 1.5 becomes "150". A non-numeric string throws
	 * NumberFormatException, which is not caught here. A closed file is ignored.
	 */
	public synchronized void setZoomLevel(String newZoom) {
		if (handle != null) {
			try {
				if (!FIT_SCREEN_ZOOM.equals(newZoom)) {
					double platformZoom = Double.parseDouble(newZoom) * dpiScale;

					newZoom = Integer.toString((int)platformZoom);

					LOG.debug("Setting zoom level to " + newZoom);
				}

				Topaz.SetImageViewerZoom(handle.address, newZoom);
			} catch (TopazException te) {
				LOG.error("", te);
			}
		}
	}
	
	/**
	 * Returns false when the file is closed or on a native error.
	 */
	public synchronized boolean isImageViewerMode() {
		if (handle != null) {
			try {
			return Topaz.isImageViewerMode(handle.address);
			} catch (TopazException e) {
				LOG.error("", e);
			}
		}
		
		return false;
	}

	/**
	 * The offset goes to the native viewer unscaled; a closed file is ignored.
	 */
	public synchronized void scrollImageViewerHorizontally(int offset) {
		if (handle != null) {
			try {
				Topaz.ScrollImageViewerHorizontally(handle.address, offset);
			} catch (TopazException e) {
				LOG.error("", e);
			}
		}
	}
	
	public synchronized void scrollImageViewerVertically(int offset) {
		if (handle != null) {
			try {
				Topaz.ScrollImageViewerVertically(handle.address, offset);
			} catch (TopazException e) {
				LOG.error("", e);
			}
		}
	}

	public synchronized void closeImageViewer() {
		if (handle != null) {
			try {
				Topaz.CloseImageViewer(handle.address);
			} catch (TopazException e) {
				LOG.error("", e);
			}
		}
	}
	
	/**
	 * Inverse of setZoomLevel: the native value is divided by dpiScale and rounded to the nearest
	 * integer by first adding half the scale. At scale 1.5, "149" gives (149 + 0.75) / 1.5 =
	 * 99.83, truncated to "99", and "150" gives 100. A null or empty native value, or FIT_SCREEN,
	 * yields FIT_SCREEN. Returns null when the file is closed or the native call fails.
	 */
	public synchronized String getImageViewerZoom()	{
		String text = null;
		if (handle != null) {
			try {
				text = Topaz.GetImageViewerZoom(handle.address);
				if (!FIT_SCREEN_ZOOM.equals(text) && null != text && 
						text.length() > 0) {
					//
					// Native zoom is scaled by the screen dpi; convert it back.
					//
					double platformZoom = Double.parseDouble(text);

					// Round to nearest before truncating
					//
					platformZoom = platformZoom + (dpiScale / 2.0); 

					text = Integer.toString((int)(platformZoom / dpiScale));
				} else {
					text = FIT_SCREEN_ZOOM;
				}

				LOG.debug("Current SDK zoom level is " + text);
			} catch (TopazException te) {
				LOG.error("Caught exception from GetImageViewerZoom ", te);
			}
		}
		
		return text;
	}
	
	/**
	 * The viewer size getters return -1 when the file is closed or the native call fails.
	 */
	public synchronized int getImageViewerWidth() {
		int imageWidth = -1;

		if (handle != null) {
			try {
				imageWidth = Topaz.GetImageViewerWidth(handle.address);
			} catch (TopazException te) {
				LOG.error("", te);
			}
		}
		
		return imageWidth;
	}

	public synchronized int getImageViewerHeight() {
		int imageHeight = -1;
		
		if (handle != null) {
			try {
				imageHeight = Topaz.GetImageViewerHeight(handle.address);
			} catch (TopazException te) {
				LOG.error("", te);
			}
		}
		
		return imageHeight;
	}

	/**
	 * Size of the image itself rather than of the viewer, with the same -1 fallback.
	 */
	public synchronized int getImageViewerImageWidth() {
		int imageWidth = -1;

		if (handle != null) {
			try {
				imageWidth = Topaz.GetImageViewerImageWidth(handle.address);
			} catch (TopazException te) {
				LOG.error("", te);
			}
		}
		
		return imageWidth;
	}

	public synchronized int getImageViewerImageHeight() {
		int imageHeight = -1;
		
		if (handle != null) {
			try {
				imageHeight = Topaz.GetImageViewerImageHeight(handle.address);
			} catch (TopazException te) {
				LOG.error("", te);
			}
		}
		
		return imageHeight;
	}

	/**
	 * The scroll offset getters fall back to 0 rather than -1.
	 */
	public synchronized int getImageViewerScrollX() {
		int xOffset = 0;

		if (handle != null) {
			try {
				xOffset = Topaz.GetImageViewerScrollX(handle.address);
			} catch (TopazException te) {
				LOG.error("", te);
			}
		}
		
		return xOffset;
	}

	public synchronized int getImageViewerScrollY() {
		int yOffset = 0;

		if (handle != null) {
			try {
				yOffset = Topaz.GetImageViewerScrollY(handle.address);
			} catch (TopazException te) {
				LOG.error("", te);
			}
		}
		
		return yOffset;
	}
	
	/**
	 * Only a backstop: closes a handle that the owner left open and logs it as an error.
	 */
	@Override
	protected void finalize() {
		if (handle != null) {
			LOG.error("Did not free mgr.addr for file ");
			close();
		}
	}
    
    /**
     * Returns -1 on a native error.
     */
    public synchronized int getBookLength() {
        try {
            return Topaz.getBookLength(handle.address);
        } catch (TopazException e) {
            LOG.error("", e);
            return -1;
        }
    }

	public synchronized int getPosition(){
        try {
            return Topaz.getPosition(handle.address);
        } catch (TopazException e) {
	        LOG.error("", e);
            return -1;
        }
    }

    /**
     * Returns the end ID of the last laid-out line. Before setBounds has given a width, or when
     * the page has no lines, it falls back to the current position. Returns -1 on a native error.
     */
    public synchronized int getEndPosition(){
        try {
        	if (bounds.width == 0) {
        		LOG.warning("Not ready for end position, returning position");
        		return getPosition();	// at least, return a valid number
        	}
        	
        	int lines = Topaz.getNumLines(handle.address);
        	if (lines > 0) {
        		return Topaz.getLineEndID(handle.address, lines - 1);
        	}

        	return getPosition();
        } catch (TopazException e) {
            LOG.error("", e);
            return -1;
        }
    }

	public synchronized int getPage(){
        try {
            return Topaz.getPage(handle.address);
        } catch (TopazException e) {
	        LOG.error("", e);
            return -1;
        }
    }
    /**
     * Only a successful jump clears the element cache; a failure is logged as page not found.
     */
    public void setPage(int pageNum) {
    	haltPreLayout();

    	try {
     		synchronized(this) {
     			Topaz.setPage(this.handle.address, pageNum);
     			this.elementsCacheValid.set(false);
     		}
    	} catch (TopazException te) {
    		LOG.error("page not found", te);
    	}
    }
    
    public synchronized String getLineElementCallbackType(int lineNo, int elementNo, int callbackNo) {
    	try {
    		return Topaz.getLineElementCallbackType(handle.address, lineNo, elementNo, callbackNo);
    	} catch (TopazException te) {
    		LOG.error("", te);
    		return null;
    	}
    }

    /**
     * Returns the native callback's string result, or null on failure; pre-layout is halted first,
     * as for navigation.
     */
    public String runCallback(int pageNum, int elementNo, int callbackNo){
    	haltPreLayout();

    	try {
    		synchronized(this) {
    			return Topaz.runCallback(handle.address, pageNum, elementNo, callbackNo);
    		}
    	} catch (TopazException e) {
     		LOG.error("", e);
    		return null;
    	}
    }
    
    /**
     * Reports no table of contents when the native test fails.
     */
    public boolean hasTableOfContents() {
    	haltPreLayout();

    	try {
    		synchronized(this) {
    			return Topaz.testTOC(handle.address);
    		}
    	} catch (TopazException te) {
    		LOG.error("", te);
    		return false;
    	}
    }
    
    /**
     * Last zoom given to setZoom, unscaled. It stays -1 until then, and setLineSpacing does
     * nothing while it is -1.
     */
    private int zoomLevel = -1;
    
    /**
     * Stores the unscaled value even if the native call then fails. The native layer receives the
     * value times dpiScale, truncated, so 100 at scale 1.5 sets 150.
     */
    public void setZoom(int newZoomLevel) {
    	this.zoomLevel = newZoomLevel;

    	haltPreLayout();

    	try {
      		synchronized(this) {
      			Topaz.setZoom(this.handle.address, (int)((double)newZoomLevel * dpiScale));
      			this.elementsCacheValid.set(false);
      		}
    	} catch (TopazException e) {
    		LOG.error("", e);
    	}
    }
    
	/**
	 * Reads handle once into a local, so a close on another thread between the null check and the
	 * call cannot hand the call a null; errors are logged.
	 */
	public void runPreLayout() {

		try {
			ManagedTopaz.FileHandle h = this.handle;
			if (h != null)
				Topaz.runPreLayout(h.address);
		} catch (TopazException e) {
			LOG.error("", e);
		}
	}
	
	/**
	 * Not synchronized, so it can run while another thread holds the monitor; most operations that
	 * change or read the page call it first.
	 */
	public void haltPreLayout() {
		try {
			if (this.handle != null)
				Topaz.haltPreLayout(this.handle.address);
		} catch (TopazException e) {
			LOG.error("", e);
		}
	}
	
	/**
	 * Until setZoom has stored a zoom level, this only halts pre-layout.
	 */
	public void setLineSpacing(int newLineSpacing) {
		
		haltPreLayout();
	
		try {
			// spacing scaled by the zoom level, in sixteenths
			if (this.zoomLevel != -1) {
				// Zoom 100 and spacing 24 give 2400 >> 4 = 150; it uses the unscaled zoom, not the
				// dpi-scaled one.
				Topaz.setLineSpacing(this.handle.address, (this.zoomLevel * newLineSpacing) >> 4);
				this.elementsCacheValid.set(false);
			}
		} catch (TopazException te) {
			LOG.error("", te);
		}
	}
    
    /**
     * Not synchronized; returns an empty string on a native error.
     */
    public String getText(int start, int end){
    	try {
    		return Topaz.getText(this.handle.address, start, end);
    	} catch (TopazException e) {
    		LOG.error("", e);
			return "";
		}
    }

    /**
     * Returns -1 on failure, which closeIterator ignores because it only closes positive IDs.
     */
    public long newIterator(int startLocation){
    	try {
    		return Topaz.newIterator(this.handle.address, startLocation);
    	} catch (TopazException e) {
    		LOG.error("", e);
    		return(-1L);
    	}
    }
    
    public synchronized void closeIterator(long iterator){
    	if (iterator > 0) {
    		try {
				Topaz.closeIterator(iterator);
			} catch (TopazException e) {
				LOG.logError(null, null, "closeWordIterator()", e);
			}
    	}
    }

	/**
	 * Builds the candidate PIDs for setPids. The book's metadata keys form a comma-separated list
	 * of names, and each name's raw metadata value is collected as UTF-8 bytes. With at least one
	 * value, ReaderSecurity.generatePids derives the list from the PID, serial number, algorithms,
	 * digest, key type, the key list bytes and those values. With none, the single PID from
	 * ReaderSecurity is returned. An encoding failure yields null.
	 */
	private String[] getPidList(TopazBook topazBook) {
		try {
			String pid1 = security.getPid();
			String metaKeys = ((TopazMetadata) topazBook
					.getMetadata()).getKeys();
			List dkeyList = new ArrayList();
			if (metaKeys != null) {
				StringTokenizer tokenizer = new StringTokenizer(
						metaKeys, ",");
				while (tokenizer.hasMoreTokens()) {
					dkeyList
							.add(((TopazMetadata) topazBook
									.getMetadata())
									.getRawMetadata(
											tokenizer
													.nextToken())
									.getBytes("UTF-8"));
				}
			}

			byte[][] dkeyByteArray = new byte[0][];
			if (dkeyList.size() != 0) {
				dkeyByteArray = (byte[][]) dkeyList
						.toArray(dkeyByteArray);
			}

			if (dkeyByteArray.length > 0){ 
				ReaderSecurity tmpReaderSecurity = new ReaderSecurity(
						this.sdk);
				String[] algs = tmpReaderSecurity.getAlgorithms();
				String serialNum = tmpReaderSecurity.getSerialNumber();
				IMessageDigest messageDigest = tmpReaderSecurity.getMessageDigest();
				byte[] metaKeysBytes = metaKeys.getBytes("UTF-8");
				int encryptionKeyType = tmpReaderSecurity.getEncryptionKeyType();
				return ReaderSecurity.generatePids(messageDigest, encryptionKeyType, pid1,
						serialNum, algs, metaKeysBytes, dkeyByteArray);
			} else {
				return new String[] { pid1 };
			}
		} catch (UnsupportedEncodingException e) {
			LOG.error("Unsupported encoding", e);
		}

		return null;
	}


	/**
	 * Tries each PID in order and stops at the first one the native layer accepts. If none is
	 * accepted, or the list is null or empty, it tries the DRM key from ReaderSecurity. If that
	 * also fails, the file is closed and TopazDRMException is thrown. Does nothing unless the
	 * native address is positive.
	 */
	public void setPids(String[] pids) throws TopazException {
		int i = 0; 
		
		if (this.handle.address > 0) {

			if (pids != null && pids.length > 0) {
				for (int x = 0; x < pids.length; x++) {
					if (Topaz.setPID(this.handle.address, pids[x])) {
						return;
					}
				}
			}
	
			String drmKey = this.security.getDrmKey();
				
			if (Topaz.setPID(this.handle.address, drmKey)) {
				return;
			} else {
				LOG.error("Fail to estabilsh DRM key");
				this.close();
				throw new TopazDRMException();
			}
		}
	}
	
	/**
	 * Same as isLeftToRight()
	 */
	public boolean isReadingLeftToRight() {
		return isLeftToRight();
	}
	
	/**
	 * Left to right unless the book's ReadingOrder property is exactly "RTL"; a native error also
	 * counts as left to right.
	 */
	public boolean isLeftToRight() {
		
		try {
			return !"RTL".equals(Topaz.getBookProperty(this.handle.address, "ReadingOrder"));
		} catch (TopazException te) {
			LOG.error("", te);
		}
		
		return true;
	}

 	/**
 	 * Returns 0 on a native error.
 	 */
 	public int getLastPageNumber() {
    	try {
    		return Topaz.lastPageNum(this.handle.address);
    	} catch (TopazException te) {
    		LOG.error("exception occurred while getting last page number of book");
    	}
		
    	return 0;
	}

    /**
     * This line and the next few are thin aliases that forward to the methods above.
     */
    public long openWordIterator(int startLocation) { return newIterator(startLocation); }
    public void closeWordIterator(long iterator) { closeIterator(iterator); }
    public int getPageCount() { return getLastPageNumber(); }
    public void setZoomFactor(int zoom) { setZoom(zoom); }
    public void drawPage() throws TopazException { renderPage(); }
    /** The screen is the view's bounds. */
    public int getScreenWidth() { return getWidth(); }
    public int getScreenHeight() { return getHeight(); }

    /** Box around the laid-out lines of the page, or the whole screen when there are none. */
    private synchronized Rectangle getContentBox() {
        // Unions the rectangles of all lines in native coordinates, not shifted by bounds. Lines
        // (10, 20, 100, 15) and (10, 40, 120, 15) give the box (10, 20, 120, 35). With no lines,
        // or an error before the first line, the result is the view size at origin 0,0; an error
        // later keeps the lines read so far.
        Rectangle box = null;
        try {
            int lines = Topaz.getNumLines(handle.address);
            for (int i = 0; i < lines; i++) {
                Rectangle line = new Rectangle(Topaz.getLineX(handle.address, i), Topaz.getLineY(handle.address, i),
                        Topaz.getLineW(handle.address, i), Topaz.getLineH(handle.address, i));
                box = box == null ? line : box.union(line);
            }
        } catch (TopazException e) {
            LOG.error("Could not read the page lines", e);
        }
        return box != null ? box : new Rectangle(0, 0, getWidth(), getHeight());
    }

    /**
     * Each accessor recomputes the whole box, so reading all four means four scans of the lines.
     */
    public int getContentX() { return getContentBox().x; }
    public int getContentY() { return getContentBox().y; }
    public int getContentWidth() { return getContentBox().width; }
    public int getContentHeight() { return getContentBox().height; }

    /** Protected when the book names content keys. */
    public synchronized boolean isDrmProtected() {
        try {
            String keys = Topaz.getBookProperty(handle.address, TopazMetadata.keysKey);
            return keys != null && keys.length() > 0;
        } catch (TopazException e) {
            LOG.error("Could not read the book's keys", e);
            // A native error counts as protected.
            return true;
        }
    }

    /** Topaz pages are laid out by the renderer: not fixed format, one column. */
    public boolean isFixedFormat() { return false; }
    public boolean isMultiColumn() { return false; }

    /**
     * Draws the page. The renderer draws into the window it was attached to; the pixel buffer of
     * the caller is not filled by this renderer.
     */
    public void render(long pixelData, int width, int height, int format, int bitsPerPixel) {
        // All arguments are ignored; a drawing failure is logged, not thrown.
        try {
            renderPage();
        } catch (TopazException e) {
            LOG.error("Could not draw the page", e);
        }
    }
}
