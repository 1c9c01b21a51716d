package com.amazon.ebook.booklet.pdfreader.impl;

import com.amazon.ebook.booklet.pdfreader.preview.PDFPreviewManager;
import com.amazon.ebook.booklet.pdfreader.util.PDFMemoryHandlerUtil;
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
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.device.HeapListener;
import com.amazon.kindle.device.HeapSpaceLowEvent;
import com.amazon.kindle.device.MemoryEventType;
import com.amazon.kindle.device.MemoryListener;
import com.amazon.kindle.device.MemoryService;
import com.amazon.kindle.device.MemoryWarningEvent;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.reader.commons.exception.ReaderExceptionCodes;
import com.ibm.icu.text.BreakIterator;

import java.awt.Insets;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Book controller for pdf content.
 *
 */
public class PDFBookController extends BookController implements DataStoreFactory {
    /**
     * Free heap threshold below which a low memory event stops the book
     */
    private static final long SCROLL_DELAY_MS = 5000;
    
    /**
     * Command to dump memory usage 
     */
    private static final String MEMORY_DUMP_COMMAND = "/usr/bin/scriptExecutor loginfo memusedump";
    
    private Log LOG = Log.getLogger("PDFBookController");
    /**
     * Shared link action
     */
    private static final PDFElementLinkAction LINK_ACTION = new PDFElementLinkAction();

    /**
     * Shared zoom action
     */
    private static final PDFElementZoomAction ZOOM_ACTION = new PDFElementZoomAction();
    
    /**
     * PDF book navigator
     */
    private PDFBookNavigator navigator;
    
    /**
     * PDF book view 
     */
    private PDFBookView view;
    
    /**
     * PDF book
     */
    private PDFBook _book;

    /**
     * Rendering capability class
     */
    private RendererCapabilities rendererCapabilities;

    /**
     * Position factory used to generate new PDFPosition 
     */
    private final PDFPositionFactory positionFactory = new PDFPositionFactory();
    
    private ReaderSDK readerSdk = null;

    /**
     * The Booklet Content SDK provided by Reader
     */
    private ReaderContentSDK readerContentSdk = null;

    private boolean memoryHandlerRegistered = false;
    
    /**
     * Flag indicating if we're in the process of loading a book.
     */
    private boolean bookLoading = false;
    
    /** Object used to lock during book opening */
    private final Object lock = new Object();

    /**
     * Lazily created preview window manager
     */
    private PreviewWindowManager previewManager = null;

    /**
     * Default constructor
     */
    public PDFBookController() {
        // Navigator and view are built here, but closeBook nulls them; getNavigator and getView
        // then rebuild them on demand.
        navigator = new PDFBookNavigator(this);
        view = new PDFBookView(this);
        rendererCapabilities = new PDFRenderCapabilities(this);

    }
    
    /**
     * Attaches the SDKs, keeps references of them and registers this
     * controller as a data store factory.
     *
     * @param readerSdk
     *            The Reader SDK
     * @param readerContentSdk
     *            The Reader Content SDK
     */
    public void attachSdks(final ReaderSDK readerSdk, final ReaderContentSDK readerContentSdk) {
        this.readerSdk = readerSdk;
        // From this point the data store manager can ask this controller for "font.prefs" objects
        // through getKey and createDataStoreObject. readerSdk must be non-null, since it is used
        // before any check.
        this.readerSdk.getDataStoreManager().registerFactory(this); 
        this.readerContentSdk = readerContentSdk;
        // PDFLowMemoryHandler ignores every memory warning unless PDFMemoryHandlerUtil reports the
        // low memory fix as enabled.
        PDFMemoryHandlerUtil.registerLowMemoryFix();
    }

    /**
     * Bridge to Booklet SDK
     * @return Booklet SDK provided by Reader
     */
    @Override
    public ReaderSDK getReaderSdk() {
        return this.readerSdk;
    }
    
    /**
     * Bridge to Booklet Content SDK
     * @return Booklet Content SDK provided by Reader
     */
    public ReaderContentSDK getReaderContentSdk() {
        return this.readerContentSdk;
    }
    
    /**
     * Returns a cached element for link handling
     * @return PDFElementLinkAction 
     */
    public static PDFElementLinkAction getLinkAction() {
        return LINK_ACTION;
    }

    /**
     * Returns a cached element for zoom handling
     * @return PDFElementZoomAction 
     */
    public static PDFElementZoomAction getZoomAction() {
        return ZOOM_ACTION;
    }

    /**
     * One handler for the screen elements' actions: a tap (1) follows a link, action 2 zooms.
     */
    public static com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler getElementActionHandler() {
        return ELEMENT_ACTION;
    }

    private static final com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler ELEMENT_ACTION =
            new com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler() {
        public boolean handleAction(int actionType, Element element, ReaderSDK sdk) {
            return actionType == 1 ? LINK_ACTION.handleAction(actionType, element, sdk)
                    : ZOOM_ACTION.handleAction(actionType, element, sdk);
        }
    };

    /**
     * Handler for notification of a critical memory situation.
     */
    public class PDFLowMemoryHandler implements MemoryListener {

        /**
         * CRITICAL events free or stop work under lock. WARNING events only dump memory usage. Any
         * other event type is ignored.
         */
        public void onMemoryWarning(final MemoryWarningEvent event) {
          
            // Check to see if low memory was enabled
            if (!PDFMemoryHandlerUtil.isLowMemoryFixEnabled()) {
                if (Log.isDebugEnabled()) {
                    LOG.debug("Ignoring system memory warning alert.");
                }
                return;
            }

            final MemoryEventType.EventType type = event.getMemoryEventType().getEventType();
            if (MemoryEventType.EventType.CRITICAL.equals(type)) {
          
                // Holding the lock openBook uses to flip bookLoading keeps this check consistent
                // with a book that is being opened.
                synchronized (lock) {

                    // Free heap is taken as heapSize - heapUsed. For example, 64000 and 61000
                    // leave 3000, which is under the 5000 threshold.
                    final long heapSize = event.getHeapSize();
                    final long heapUsed = event.getHeapUsed();

                    LOG.warning("Handling " + type + " event");

                    // Check to see if the current booklet is a PDF
                    if (!(readerSdk.getBook() instanceof PDFBook)) {
                        // Current booklet is not a PDF
                      
                        if (!bookLoading) {
                            // Free the memory when frame is not loading a book
                          
                            LOG.info("Unloading PDF native library to free up memory");
                            // Reached only when the current book is not a PDF and no open is in
                            // progress, so the native model is not released in the middle of
                            // PDFDocument.open.
                            PDFModel.getInstance().release();
                          
                        } else if (heapSize - heapUsed < SCROLL_DELAY_MS) {
                          
                            // A book is being loaded while memory is low
                            FrameworkUtil.handleLowMemory(readerSdk);                            
                        }
                      
                    } else if (heapSize - heapUsed < SCROLL_DELAY_MS) {
                        // We're on low memory and a pdf book is loaded, stop this book
                      
                        LOG.warning("Stopping this PDF book due to low memory");
                        // A PDF is current and free heap is below the threshold, so the book is
                        // ended by reporting an out of memory error. With more headroom, only the
                        // native debug mode is switched off.
                        stopBook();
                      
                    } else {
                        PDFModel.getInstance().setDebugMode(false);
                    }
                }
              
            } else if (MemoryEventType.EventType.WARNING.equals(type)) {
                // At WARNING level nothing is freed; the usage dump only feeds the logs.
                dumpMemoryUsage();
            }
          

        }
        
        /**
         * Stops this book by reporting an out of memory error to the reader.
         */
        private void stopBook() {

            // Deferred through invokeLater, so handleException is not called from inside this
            // callback while lock is held.
            readerSdk.invokeLater(new Runnable() {
                @Override
                public void run() {

                    final ReaderException re =
                        new ReaderException(ReaderExceptionCodes.OUT_OF_MEMORY);
                    final Map properties = new HashMap();
                    // Tags the metrics for this failure with the PDF book format.
                    properties.put(MetricsIdentifiers.BOOK_FORMAT, "PDF");
                    re.setMetricsData(properties);
                    readerSdk.handleException(re);

                }
            });
        }

        /**
         * Dumps memory usage.
         */
        private void dumpMemoryUsage() {
            try {
                // waitFor blocks the listener thread until the dump script exits. Failures to
                // start or wait are only logged.
                Runtime.getRuntime().exec(MEMORY_DUMP_COMMAND).waitFor();
            } catch (IOException ioe) {
                LOG.error("IOException while executing " + MEMORY_DUMP_COMMAND, ioe);
            } catch (InterruptedException ie) {
                LOG.error("InterruptedException while executing " + MEMORY_DUMP_COMMAND, ie);
            }
        }
    }
    
    /**
     * Listener to get notification on HEAP_LOW memory condition.
     */
    public class PDFHeapListener implements HeapListener {
    
        /**
         * Heap low events are received but deliberately not acted on.
         */
        public void onHeapSpaceLow(HeapSpaceLowEvent e) {
            // Nothing to do
        }
    }

    
    /**
     * Get the memory service and register a low memory listener.
     */
    private void registerLowMemoryHandler() {
        // Get the memory service to listen to memory warnings.
        if (readerSdk != null) {
            // If there is no booklet, nothing is registered and no error is logged.
            Booklet booklet = (Booklet)readerSdk.getBooklet();
          
            if (booklet != null) {
                MemoryService memoryService = booklet.getBookletContext()
                        .getService(MemoryService.class);
                // Each call adds new listeners. openBook guards the call with
                // memoryHandlerRegistered so this happens once per controller.
                memoryService.addMemoryListener(new PDFLowMemoryHandler());
                memoryService.addHeapListener(new PDFHeapListener());
            }
          
        } else  {
            LOG.error("Error registering low memory handler");
        }
    }
    
    /**
     * Closes the currently opened book
     */
    public void closeBook() {
        try {
            // An IOException here skips the remaining cleanup steps, but the finally block still
            // drops all references.
            _book.doClose();
            
            clearSearchResults();
            navigator.clearSelection();
            navigator.reset();
            
            ((PDFBookNavigator) getNavigator()).refreshPage();
            if (view != null) {
                view.stopProgress();
                view.close();
            }
          
        } catch (IOException ioe) {
            LOG.error("Error in closing the book", ioe);
            
        } finally {
            
            // After these are cleared, getBook returns null until the next openBook. The next
            // getNavigator, getView and getPreviewManager calls build fresh objects.
            previewManager = null;
            navigator = null;
            _book = null;
            view = null;
        }
    }

    /**
     * Creates an instance of book
     * @param bookFile The full path of the book file
     * @param state The BookStateManager object
     * @param profile The profile
     */
    public Book createBook(final String bookFile, final BookStateManager state, final Profile profile)
        throws BookException {
        
        return new PDFBook(bookFile, state, this, profile);
    }

    /**
     * Gets the book navigator object
     * @return The {@link BookNavigator} object
     */
    public BookNavigator getNavigator() {
        // Rebuilds the navigator after closeBook cleared it.
        if (navigator == null) {
            navigator = new PDFBookNavigator(this);
        }
        return navigator;
    }

  
    /**
     * Gets the book view object
     * @return The {@link BookView} object
     */
    public BookView getView() {
        if (view == null) {
            view = new PDFBookView(this);    
        }
        return view;
    }

    /**
     * Gets the render capabilities object
     * @param book 
     * @return The {@link RendererCapabilities} object
     */
    public RendererCapabilities getRendererCapabilities(Book book) {
        // The same capabilities object is returned for every book; the argument is not used.
        return rendererCapabilities;
    }
  
    /**
     * Returns the current book
     * @return the book if open otherwise null
     */
    public Book getBook() {
        return _book;
    }

    /**
     * Always returns null, so callers must handle having no screen image.
     */
    public ScreenImage createScreenImage(Viewport viewport) {
        // Not supported
        return null;
    }

    public void onBookStarted() {
    }

    public boolean openBook(Book book, String fullpath, Position position) throws BookException,
                    InvalidSideCarFileException {
        

        // Memory listeners are registered on the first open only; later opens reuse them.
        if (!memoryHandlerRegistered) {
            memoryHandlerRegistered = true;
            registerLowMemoryHandler();
        }
        
        // The position must be a PDFPosition or null; any other type fails on this cast.
        PDFPosition pdfPosition = (PDFPosition)position;
        
        PDFDocument doc = new PDFDocumentImpl((PDFBook)book, this);
        
        try {
            // Set before doc.open so the CRITICAL memory handler will not release the native model
            // while the document is loading.
            synchronized(lock) {
                // Book start is starting.
                bookLoading = true;
            }
            
            if (pdfPosition != null) {
                // A null position opens at page 0, matching the goToPage(0) further down.
                doc.open(fullpath, pdfPosition.getPageIndex());
            } else {
                doc.open(fullpath, 0);
            }
            ((PDFBook)book).setDocument(doc);

        } catch (PDFDocumentException pde) {
            
            // An authentication failure does not fail the open. The document is attached but
            // marked unavailable, so isEmptyDocument reports true.
            if (pde.isAuthenticationError()) {
                doc.setUnavailable(true);
                ((PDFBook)book).setDocument(doc);
                
            } else {
                
                synchronized(lock) {
                    // Book start not in progress anymore.
                    bookLoading = false;
                }
                
                // bookLoading is cleared before rethrowing so the memory handler does not treat
                // the failed open as still in progress. _book keeps its previous value.
                throw pde;
            }
            
        }
        
        synchronized(lock) {
            // _book is only replaced after the document is attached. It is set under the same lock
            // so the memory handler sees the book and the loading flag change together.
            _book = (PDFBook)book;
            
            // Book loading has finished.
            bookLoading = false;
        }


        // Set the native renderer settings from the resource bundle
        if(doc.getReference() != null) {
          
            // These resources must hold Integer values; a missing key or another type throws here
            // and aborts the open.
            ResourceBundle resourceBundle = ResourceBundle
            .getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources");
          
            int pdfMemoryLimit = ((Integer) resourceBundle.getObject("pdfreader.native.memorylimit")).intValue();
            int halftoneMemoryLimit = ((Integer) resourceBundle.getObject("pdfreader.native.halftonelimit")).intValue();
            int elementLimit = ((Integer) resourceBundle.getObject("pdfreader.page.elementlimit")).intValue();
            
            // getContrast reads _book, so this call must stay after _book is assigned.
            PDFModel.getInstance().setParameters(pdfMemoryLimit,
                    halftoneMemoryLimit, getContrast(), elementLimit, false);
          
        }
        
        if (pdfPosition != null) {
            
            // Navigation runs after _book and the native parameters are set, so the first page
            // renders with the book's contrast.
            getNavigator().goToPosition(pdfPosition);
            
        } else {
            
            getNavigator().goToPage(0);
        }
        
        ((PDFBookView)getView()).startProgress();
        readerSdk.getViewManager().refresh();

        return true;
    }
    
    /**
     * Checks whether the document could not be made available.
     * @return true if the document is unavailable.
     */
    public boolean isEmptyDocument() {
        // True when openBook hit an authentication error and marked the document unavailable.
        return view.getDocument().isUnavailable();
    }
    
  

    public void onBookResumed() {

    }
    
    public void onBookPaused() {
    }
  
    
    public void onFullscreenChanged(boolean fullscreen) {
    }

    /*
     * Returns the factory for creating position object
     */
    public PositionFactory getPositionFactory() {
    
        return positionFactory;
    }


    /*
     * Gets the book view X position
     */
    public int getViewX() {
    
        return getView().getBounds().x;
    }


    /*
     * Gets the book view Y position
     */
    public int getViewY() {
    
        return getView().getBounds().y;
    }
  
    /**
     * The prefs argument is ignored; every call returns a new default FontPreferences.
     */
    public DataStoreObject createDataStoreObject(Object prefs) {
        return new FontPreferences();
    }

    /**
     * Must match the "font.prefs" key PDFBookMetaData uses to store and remove font preferences in
     * the sidecar.
     */
    public String getKey() {

        return "font.prefs";
    }

    public HashMap getExtraData() {

        return null;
    }


    /**
     * The flag is passed to pan-and-zoom mode in the model. Turning it off resets both view and
     * viewport zoom to 1.0 before the page is refreshed.
     */
    public void setInvertedColors(boolean invert) {
        PDFModel.getInstance().setPanAndZoomMode(invert);
        if (!invert) {
            ((PDFBookView) getView()).setZoom(1.0);
            ((PDFViewport) ((PDFBookNavigator) getNavigator()).getViewport()).setZoom(1.0);
        }
        ((PDFBookNavigator) getNavigator()).refreshPage();
        PDFDocument pdfDoc = ((PDFBook)getNavigator().getCurrentBook()).getDocument();
        if (pdfDoc != null) {
            pdfDoc.setEnabled(invert);
        }
    }

    public AnnotationProvider getAnnotationProvider() {
        return null;
    }

    public void applySettings(HashMap settings) {
    }


    /**
     * Only the first search position is used. If no hotspot is found, or reflow returns -1, the
     * list comes back empty.
     */
    public List getSearchElementsToHighlight() {
        List searchElements = new ArrayList();
        if (hasSearchResults()) {
            PDFScreenInfo screenInfo = (PDFScreenInfo)getView().getScreenInfo();
            PDFPosition kindlePosition = (PDFPosition)searchPositions.get(0);
            if (screenInfo != null) {
                int index = 0;
                
                Element[] elems = null;
                Element hotspot = null;
                if (((PDFBookView)getView()).isReflowMode()) {

                    index = ((PDFBookView)getView()).getReflowView()
                           .findElementIndex(kindlePosition.getFoxitIndex(),
                                                                this.searchText);
                    if (index != -1) {
                        elems = screenInfo.getElements();
                        hotspot = elems[index];
                    }
                } else {
                    hotspot = ((PDFBookNavigator)getNavigator()).getElementForFoxitIndex(kindlePosition.getFoxitIndex(),
                                                                                 this.searchText);
                }
                if (hotspot != null){
                    // Word boundaries follow the book's language tag, so the word count can differ
                    // between languages.
                    BreakIterator wordIterator = BreakIterator.getWordInstance(LanguageTag.toLocale(getBook().getBookMetadata().getLanguageTag(true)));
                    wordIterator.setText(searchText);
                    int wordCount = 0;

                    // Count the segments that contain at least one letter or digit
                    int start = wordIterator.first();
                    // Segments made only of spaces or punctuation are not counted. For example,
                    // "new york" splits into "new", " " and "york", giving wordCount 2.
                    for (int end = wordIterator.next(); end != BreakIterator.DONE; start = end, end = wordIterator.next()) {
                        boolean isWord = false;
                        for (int i = start; i < end; ++i) {
                            if (Character.isLetterOrDigit(this.searchText.charAt(i))) {
                                isWord = true;
                                break;
                            }
                        }
                        if (isWord) {
                            ++wordCount;
                        }
                    }

                    // The hotspot holds the first word and is always the first entry in the list.
                    searchElements.add(hotspot);
                    if (wordCount > 1) {
                       if (((PDFBookView)getView()).isReflowMode()) {
                            elems = screenInfo.getElements();
                            // In reflow mode, each further word is taken to be the next screen
                            // element after the hotspot.
                            for (int i = 1; i < wordCount && index + i < elems.length; ++i) {
                                searchElements.add(elems[index + i]);
                            }
                        } else { // fixed layout
                            //If there are more than 1 words in hotspot then we need to add 
                            //PDF Text elements to search elements
                            int startIdx = ((PDFPosition)hotspot.getPosition()).getKindleIndex();
                            PDFPage page = ((PDFBookNavigator)getNavigator()).getDocument().getCurrentPage();
                            try {
                                PDFTextElement[] elements = page.getTextElements();
                                // The walk starts after the hotspot and adds text elements until
                                // enough word ends are seen. For two words, one element is added
                                // if it ends a word.
                                int endIdx = startIdx + 1;
                                int words = 1;
                                while (endIdx < elements.length) {
                                    searchElements.add(new PDFScreenElement(elements[endIdx], ((PDFBookNavigator)getNavigator()).getDisplayContext()));
                                    if (elements[endIdx].isWordEnd()) {
                                        ++words;
                                    }
                                    if (words >= wordCount) {
                                        break;
                                    }
                                    ++endIdx;
                                }
                            } catch (ElementsException ee) {
                                LOG.error("getSearchElementsToHighlight getText throws exception " + ee);
                            }
                         }
                    }
                } else {
                    LOG.error("getElementforFoxitIndex returning null " + kindlePosition);
                }
            }
            
        }
        return searchElements;
    }


    /**
     * A rect joins the current group when it starts right of the previous rect; otherwise the
     * group is closed. For example, x = 10, 50, 90 and then 10 give two groups.
     */
    public List getHighlightRects(List elements) {
        // Loop through each element and get the rects for the element and combine them into
        // rectangles that combine them row by row for more efficient rendering
        List result = new ArrayList();
        Rectangle groupRect = null;
        Rectangle lastRect = null;
        
        for(int i = 0; i < elements.size(); i++) {
            Element el = (Element)elements.get(i);
            
            // Array of booleans associated with each rectangle of an element.
            // If the boolean at an index is true, that rectangle is
            // highlighted; otherwise it is skipped.
            boolean[] rectSelectability = getNavigator().getSelectableRects(el);
            // Rects without a matching selectability entry are skipped, as are rects marked false.
            for(int x = 0; x < el.getRectCount() && x < rectSelectability.length; x++) {
                if (rectSelectability[x]) {
                    Rectangle rect2 = el.getRect(x);

                    // Attempt to group the initial rects on a line into one rect
                    if(lastRect == null) {
                        // The first selectable rect starts the first group.
                        lastRect = rect2;
                        groupRect = lastRect;
                    } else {

                        // If this rect starts to the right of the previous one,
                        // treat both as being on the same line
                        if(lastRect.x < rect2.x) {
                            // They're on the same line, extend them
                            groupRect.add(rect2);
                        } else {
                            // We're on a new line, add the last created rect to the return set
                            result.add(groupRect);
                            // And start a new group rect
                            groupRect = rect2;
                        }

                        // Save the current rect as last rect and continue
                        lastRect = rect2;
                    }
                }
            }
        }

        // If there is a group rect that isn't null add it to the result
        if(groupRect != null) {
            // The last open group is added here. If no rect was selectable, the result is empty.
            result.add(groupRect);
        } 

        return result;
    }

    public void setMargins(int left, int right, int top, int bottom) {
        // Insets takes (top, left, bottom, right), which is a different order from this method's
        // parameters.
        Insets in = new Insets(top, left, bottom, right);
        if (!in.equals(getMargin())) {
            //margins have changed so notify view of margin update
            if (view != null) {
                // The view is notified only when the margins actually change, but the sidecar
                // below is synced on every call.
                view.onMarginChanged();

                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - setMargin() = " + in);
                }//end if
            }//end if view
        }//end if
        // sync sidecar with changed settings
        FontPreferences fontPrefs = _book.getBookMetadata().getFontPreferences();
        // Requires an open book; the margins are stored in the book's font preferences.
        fontPrefs.setMargin(in);
        _book.getBookMetadata().syncFontPreferences(fontPrefs);
    }

    /**
     * @return the current margin
     */
    public Insets getMargin() {
        return _book.getBookMetadata().getFontPreferences().getMargin();
    }
    
    /**
     * Applies the default set of margins stored in the resources
     */
    
    public void applyDefaultMargins() {
        ResourceBundle resourceBundle = ResourceBundle
            .getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        
        // Both sides take the larger horizontal margin; left 20 and right 30 give 30 on each side.
        // The top margin is kept as it is.
        final Insets insets = getMargin();
        
        // Use the larger of the left and right margins for both sides
        final int horizontalMargin = Math.max(insets.left, insets.right);
        final int verticalMargin = insets.top;
        // The bottom margin is the resource value minus the footer height; for example, 60 - 20 =
        // 40. Unlike computePdfMargins, it is not clamped here.
        final int bottomMargin = ((Integer)resourceBundle.getObject("reader.content.bottomMargin")).intValue()
            - ((Integer)resourceBundle.getObject("reader.progressbar.footer.height")).intValue();
        
        setMargins(horizontalMargin, horizontalMargin, verticalMargin, bottomMargin);
    }

    /**
     * Returns the default set of margins for pdf stored in the resources
     * @return pdf insets
     */
    public Insets computePdfMargins() {
       // Create default margins based on PDF custom configuration of top and bottom margin
        ResourceBundle resourceBundle = ResourceBundle
        .getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

        // Used by PDFBookMetaData as the default margins when no font preferences are stored yet.
        int top = ((Integer)resourceBundle.getObject("reader.content.topMargin.pdf")).intValue();
        // Clamped below, so a footer taller than the margin gives 0. For example, 10 - 20 = -10
        // becomes 0.
        int bottom = ((Integer)resourceBundle.getObject("reader.content.bottomMargin.pdf")).intValue()
            - ((Integer)resourceBundle.getObject("reader.progressbar.footer.height")).intValue();
        // Ensure bottom margin is not negative
        bottom = Math.max(bottom, 0);

        int left = ((Integer)resourceBundle.getObject("reader.content.leftMargin.pdf")).intValue();
        int right = ((Integer)resourceBundle.getObject("reader.content.rightMargin.pdf")).intValue();
        
        return new Insets(top, left, bottom, right);
       
    }
    
    /**
     * Reloads the current page and clears the document cache
     */
    public void reloadPage(final int topMargin, final int bottomMargin,
  		  final int leftMargin, final int rightMargin,
                         final boolean moveToStart) {
        // Forces a re-render of the current page index, then clears the document cache even when
        // no page is current.
        PDFDocumentImpl doc = (PDFDocumentImpl)_book.getDocument();
        if (doc != null && doc.getCurrentPage() != null) {
            final int pgNo = doc.getCurrentPage().getPageIndex();
            //refresh pdf page
            ((PDFDocumentImpl)_book.getDocument()).setCurrentPage(pgNo, true);
        }
        
        _book.getDocument().clearCache();
    }
    
    /**
     * Get the contrast level
     * @return the current contrast level
     */
    public int getContrast() {
        // -1 is the fallback when there are no preferences; it is the same value PDFBookMetaData
        // gives new default preferences.
        FontPreferences fontPrefs = _book.getBookMetadata().getFontPreferences();
        if (fontPrefs != null) {
            return fontPrefs.getContrast();
        }
       
        return -1;
    }


    /**
     * Sets the model contrast level to match the contrast level saved in the book SDR.
     */
    public void applyContrast() {
        setContrastLevel(getContrast());
    }
  
    
    /**
     * Sets the internal PDF model value for contrast level. It is the job of the caller of this method
     * to ensure that the PDF SDK native contrast functions are executed to update the page contrast
     * when offering up new pages
     * @param contrast contrast value
     */
    public void setContrastLevel(final int contrast) {
        // Only -2 to 2 reaches the model. Other values are logged and leave the model contrast
        // unchanged.
        if (contrast >= -2 && contrast <= 2) {
            PDFModel.getInstance().setContrast(contrast);
        } else {
            LOG.error("Invalid contrast value: " + contrast);
        }
        
    }

    /**
     * Change the page contrast level to a new value
     * @param contrast contrast level.
     */
    public void changeContrast(final int contrast) {
        // The old value is read before the new one is stored, so the page refresh and cache clear
        // run only when the contrast actually changes.
        final int oldContrast = getContrast();
        FontPreferences fontPrefs = _book.getBookMetadata().getFontPreferences();
        // The new contrast is persisted on every call, even when it equals the old value.
        fontPrefs.setContrast(contrast);
        _book.getBookMetadata().syncFontPreferences(fontPrefs);
        if (contrast != oldContrast) {
            // Update contrast model value
            setContrastLevel(contrast);
            PDFDocumentImpl doc = (PDFDocumentImpl)_book.getDocument();
            if (doc != null && doc.getCurrentPage() != null) {
                final int pgNo = doc.getCurrentPage().getPageIndex();
                //refresh pdf page
                ((PDFDocumentImpl)_book.getDocument()).setCurrentPage(pgNo, true);
            }
            ((PDFDocumentImpl)_book.getDocument()).clearCache();
        }
    }

    /**
     * Get the PDF PreviewWindowManager object, creating it on first use
     */
    public PreviewWindowManager getPreviewManager() {
        // Built from the current _book and navigator. closeBook resets it so the next book gets
        // its own manager.
        if (previewManager == null) {
            previewManager = new PDFPreviewManager(_book, navigator);
        }
        return previewManager;
    }

    public int getFormatVersion() {
        return 3;
    }

    public String getCacheExtension() {
	return ".pdt";
    }

    public String getSidecarExtension ()
    {
        return ".pds";
    }

    /** Positions of the current search's hits, first hit first; null when no search is shown. */
    private List searchPositions;

    /** Text of the current search. */
    private String searchText;

    public boolean hasSearchResults() {
        return searchPositions != null && !searchPositions.isEmpty() && searchText != null;
    }

    public void clearSearchResults() {
        searchPositions = null;
        searchText = null;
    }

    /** The reader SDK this controller works in (the search bar and services are reached through it). */
    public ReaderSDK getContext() {
        return readerSdk;
    }

    public com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo getScreenInfo() {
        return getView().getScreenInfo();
    }

    public double getZoom() {
        return ((PDFBookView) getView()).getZoom();
    }

    public int getWidth() {
        return getView().getBounds().width;
    }

    public int getHeight() {
        return getView().getBounds().height;
    }

    /** 0 while fixed pages are shown, 1 in the reflowed text view. */
    public int getViewMode() {
        return ((PDFBookView) getView()).isReflowMode() ? 1 : 0;
    }

    // BookController's members under this controller's names.
    public void attachSdk(ReaderSDK sdk, ReaderContentSDK contentSdk) { attachSdks(sdk, contentSdk); }
    public BookView getBookView() { return getView(); }
    public boolean openBookAt(Book book, String fullpath, Position position) throws BookException {
        try {
            return openBook(book, fullpath, position);
        } catch (InvalidSideCarFileException e) {
            throw new BookException(e);
        }
    }
    public RendererCapabilities getRendererCapabilitiesFor(Book book) { return getRendererCapabilities(book); }
    /** Pages are rendered when drawn. */
    public void setLayoutEnabled(boolean layoutEnabled) { }
    public int getPageCount() { return _book == null || _book.getDocument() == null ? 0 : _book.getDocument().getPageCount(); }
    /** Lays the current page out again at the current position. */
    public void reloadBook() { getNavigator().refreshLayout(); }
    /** Reader state lives in the data stores the SDK saves and restores. */
    public void saveState() { }
    public void restoreState() { }
}
