package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.SharingManager;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryManager;
import com.amazon.ebook.booklet.reader.sdk.content.ownership.ReaderOwnershipManager;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderEvent;
import com.amazon.ebook.booklet.reader.sdk.history.PageHistoryManager;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryManager;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.todo.StateManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.kindle.content.catalog.CatalogItem;
import com.amazon.kindle.util.lipc.LipcPropertyProvider;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.osgi.SimpleService;

import java.awt.Dimension;
import java.io.IOException;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * API for registering handlers/plugins with the Reader, requesting objects to
 * be injected into handlers/plugins, and calling reader functions to either
 * cause UI actions to happen or query models.
 */
public interface ReaderSDK
{
    /**
     * Returns the BookNavigator instance associated with the currently loaded
     * Book.
     */
    public BookNavigator getNavigator();

    /**
     * Provides the object with a BookNavigator instance associated with the
     * currently loaded Book.
     */
    public void injectObject(Object object) throws IllegalAccessException,
    BookException;

    /**
     * Returns an emulation of the interim "session object". Thie method should
     * only be used during the transitional state from the session object to the
     * narrower ReaderContext and BookContext objects.
     */
    public Object getSessionObject();

    /**
     * Open a new book with the specified parameters.<br>
     * If restoring an old session, provide the offset to which autoSyncPosition
     * will be set. <br>
     * To force the reader to open the specified page, type must be set to
     * EBEnums.BookType.PDF and the autoSyncPosition must be set with
     * autoSyncViewSize dimensions. <br>
     * If bookId is specified, it must have been previously retrieved by the
     * caller from this method (possibly through other Reader APIs), to ensure
     * that precise book session replay is possible. Otherwise, a book session
     * matching contextId will be recalled if available, or restored such that
     * autoSyncPosition is the current position of the new book when the method
     * returns.
     *
     * This method should be called when the content is already conformed.
     * Implementation of this method should collect appropriate state of the
     * current Reader and dispose of the current book, resources, and UI.
     */
    public void openBook(Book book, String bookId,
            Position autoSyncPosition) throws BookException;

    /**
     * Open a new book with the specified parameters.<br>
     * If restoring an old session, provide the offset to which autoSyncPosition
     * will be set. <br>
     * To force the reader to open the specified page, type must be set to
     * EBEnums.BookType.PDF and the autoSyncPosition must be set with
     * autoSyncViewSize dimensions. <br>
     * A book session matching contextId will be recalled if available, or
     * restored such that autoSyncPosition is the current position of the new
     * book when the method returns.
     */
    public void openBookPosition(String contextId,
            Position autoSyncPosition) throws BookException;

    /**
     * This will open a book and position with overlays hidden
     * <H1>Outsiders should not call this</H1>
     * Open a new book with the specified parameters.<br>
     * If restoring an old session, provide the offset to which autoSyncPosition
     * will be set. <br>
     * To force the reader to open the specified page, type must be set to
     * EBEnums.BookType.PDF and the autoSyncPosition must be set with
     * autoSyncViewSize dimensions. <br>
     * A book session matching contextId will be recalled if available, or
     * restored such that autoSyncPosition is the current position of the new
     * book when the method returns.
     */
    public void openPosition(String contextId, Position position, boolean isFromExistingBook) throws BookException;

    /**
     * This notifies that the content has changed, but wants to stay on the current position.
     * <H1>Outsiders should ONLY call this</H1>
     */
    public void notifyContentChange(final String oldContentId,
            final String newContentId) throws BookException; 
    
    /**
     * Open a new book with the specified parameters.<br>
     * If restoring an old session, provide the offset to which autoSyncPosition
     * will be set. <br>
     * To force the reader to open the specified page, type must be set to
     * EBEnums.BookType.PDF and the autoSyncPosition must be set with
     * autoSyncViewSize dimensions. <br>
     * If bookId is specified, it must have been previously retrieved by the
     * caller from this method (possibly through other Reader APIs), to ensure
     * that precise book session replay is possible. Otherwise, a book session
     * matching contextId will be recalled if available, or restored such that
     * autoSyncPosition is the current position of the new book when the method
     * returns.
     */
    public void openBookWithOptions(Book book, String bookId,
            Position autoSyncPosition, boolean pushHistory,
            boolean allowBackStackClear) throws BookException;

    /**
     * Open a new book with the specified parameters.<br>
     * If restoring an old session, provide the offset to which autoSyncPosition
     * will be set. <br>
     * To force the reader to open the specified page, type must be set to
     * EBEnums.BookType.PDF and the autoSyncPosition must be set with
     * autoSyncViewSize dimensions. <br>
     * If bookId is specified, it must have been previously retrieved by the
     * caller from this method (possibly through other Reader APIs), to ensure
     * that precise book session replay is possible. Otherwise, a book session
     * matching contextId will be recalled if available, or restored such that
     * autoSyncPosition is the current position of the new book when the method
     * returns. This method should be used by plugins to request a book and
     * position where overlays can be loaded if needed for accessibility
     * features.
     */
    public void openBookWithFlags(Book book, String bookId,
            Position autoSyncPosition, boolean pushHistory,
            boolean allowBackStackClear, boolean isFromExistingBook) throws BookException;

    /**
     * return the book object for currently loaded book. returns null if no
     * book is loaded or it is not of the right file format.
     */
    public Book getCurrentBook();

    /**
     * current loaded bookId
     */
    public String getBookId();

    /**
     * return ReaderUI as known to ReaderSDK. 
     * ReaderSDK expects that ReaderUI is somehow correctly wired and ready for 
     * use when it is needed.
     */
    public ReaderUI getReaderUI();

    /**
     * Get the Registry object through which a caller may register Plugins, EventListeners, Dialogs, etc. with
     * the Reader
     */
    public Registry getRegistry();

    /**
     * Get the RendererCapabilities which indicates what kind of feature the current renderer supports. If
     * no book is loaded, it returns the RendererCapabilities with different format. But it will not be null.
     */
    public RendererCapabilities getRendererCapabilities();

    /**
     * Returns a representation of the specified URL if it refers to content within the file. This resolution is
     * based on internal knowledge of the reader, but will resolve URLs that are links to Notes as well as links
     * identified by TOCEntry, Bookmark, or Annotation.
     */
    public Link resolveLink(URI url);

    /**
     * Dictionary access. Dictionaries themselves are supplied through
     * Registry.addDictionaryPlugin.
     */
    public DictionaryManager getDictionaryManager();

    /**
     * Paired with resumeReading.
     */
    public void pauseReading();

    public void resumeReading();

    public ReaderHistoryManager getReaderHistoryManager();

    /***
     * Returns the page history manager if any. Only apply for fixed layout content.
     */
    public PageHistoryManager getPageHistoryManager();

    /**
     * Untyped. Compare getContentState and getUserState, which return State.
     */
    public Object getSessionState();

    public State getContentState();

    public State getUserState();

    /**
     * Both key and value are strings. No typed variant is declared.
     */
    public void storeValue(String key, String value);

    /**
     * Looks up a service by its interface class. The register and unregister calls below may throw
     * any Exception, so callers must handle it.
     */
    public Object getService(Class serviceInterface);

    public void registerService(SimpleService simpleService) throws Exception;

    public void unregisterService(SimpleService simpleService) throws Exception;

    /**
     * Content identifier. Not to be confused with getBookId, which names the loaded book.
     */
    public String getContentId();
    
    /***
     * @return PageNumberManager. Right now is only used by fixed layout.
     */
    public PageNumberManager getPageNumberManager();

    /**
     * Gets the previous PositionManager before setting the new.
     * @param positionManager
     */
    public PositionManager setPositionManager(PositionManager positionManager);

    /**
     * Returns the PositionManager being used. 
     */
    public PositionManager getPositionManager();

    /** The manager that formats positions for display (see {@link #getPositionManager()}). */
    default PositionManager getPositionFormatter() { return getPositionManager(); }
    default PositionManager getDisplayablePositionProvider() { return getPositionManager(); }

    public SharingManager getSharingManager();

    /**
     * Returns the instance of the ReaderOwnershipManager that will be utilized to manage the ownership custom actions
     * in the CatalogService.
     */
    public ReaderOwnershipManager getOwnershipManager();
    
    /**
    * Reports a non-recoverable error to the user using a UI dialog.
    */
    public void reportError(ReaderException ex);

    /**
    * Reports a recoverable error to the user using a UI dialog.
    */
    public void reportWarning(ReaderException ex);

    /**
     * Two further report paths besides reportError and reportWarning. Each takes a
     * ReaderException.
     */
    public void reportFailure(ReaderException e);
    public void reportSevere(ReaderException e);

    /** 
     * Fetch the plugin with the matching name.
    */
    public ReaderPlugin getPlugin(String name);

    /**
     * All loaded plugins as a raw List. getActivePlugins returns a subset of these.
     */
    public List getLoadedPlugins();

    /**
     * List of plugins which have been enabled with the configured ReaderPluginFilter.
     * This will be a subset of the loaded plugins.
     */
    public List getActivePlugins();

    /**
     * Returns true if SDK is initialized. 
     * SDK is initialized if some book is opened either directly or indirectly,
     * and if rendering happens.
     * 
     * @return true if SDK is initialized, false otherwise.
     */
    public boolean isInitialized();
    /** Whether the content must be laid out again after the view changed: only once a book has been laid out. */
    default boolean isRelayoutRequired() { return isInitialized(); }
    
    /**
     * Sits alongside getStateManager. The two return different types from different packages.
     */
    public BookStateManager getBookStateManager();
    
    public StateManager getStateManager();
    
    /**
     * Queues action to run later instead of on the caller's stack. Unlike beginUpdate, no thread
     * is named for it.
     */
    public void invokeLater(Runnable action);
    
    /**
     * the underlying ReaderContentSDK controlling this ReaderSDK.
     */
    public ReaderContentSDK getContentSdk();

    /**
     * Returns a BookController suitable for accessing data about the book controlled by SDK
     * 
     * @param myBookId 
     * @return BookController
     */
    public BookController getBookController(String myBookId);
    
    /**
     * Returns a BookController suitable for accessing data about the current book
     * 
     * @return BookController
     */
    public BookController getCurrentBookController();
    
    /**
     * params is an untyped Map passed along with the event.
     */
    public void dispatchEvent(final ReaderEvent evt, final Map params);

    /**
     * Begin batching updates to the ReaderUI.  Typically, a caller of this does something like:
     * <pre>
     * sdk.beginUpdate();
     * try
     * {
     *   ... actions that update the ui ...
     * }
     * finally
     * {
     *   sdk.endUpdate();
     * }
     * </pre>
     * <b>RULES</b> <ul> <li>{@link #beginUpdate()} and {@link #endUpdate()} must always be called from the AWT event
     * thread (dispatching and abstract widget redraw, note also that this changes the state of {@link ReaderSDK}) <li>
     * {@link #beginUpdate()} and {@link #endUpdate()} must always be called in tandem on the same thread, and
     * preferably within the same invocation of the AWT event thread </ul>
     */
    public void beginUpdate();

    /**
     * End batching updates to the ReaderUI, and refreshes the ReaderUI.
     *
     * {@link #endUpdate()} must be called after {@link #beginUpdate()} has been called on the same thread.
     */
    public void endUpdate();

    /**
     * Saves the state of the SDK.
     * <p>
     * The object holding the state of the SDK is not exposed; this method will produce a temporary file that should
     * be deleted as soon as the saved state is not needed.
     * <p>
     * If <i>capturePosition</i> is set to <b>false</b> the position will not be saved as a part of the state.
     *
     * @param forTest        restricts the state to a qualified set
     * @param capturePosition if true, position will also be saved.
     * @throws IOException                 thrown when file read error occurs
     */
    public abstract void saveReaderState(boolean forTest, boolean capturePosition) throws IOException;

    /**
     * returns true if there is a book/item opened. This could be in opening or
     * fetching state.
     */
    public abstract boolean isOpen();

    /**
     * Feature query by string name.
     */
    public abstract boolean hasFeature(String feature);

    /**
     * Checks whether action is allowed on the item identified by targetId.
     */
    public abstract boolean checkPermission(String action, String targetId);

    /**
     * Display mode as a plain int.
     */
    public abstract int getDisplayMode();

    /**
     * Decides from the CatalogItem alone, before any open call.
     */
    public abstract boolean canOpenItem(CatalogItem ci);

    /**
     * boolean fullscreen
     * @return
     */
    public boolean isFullscreen();

    /**
     * set Fullscreen boolean
     * @param flag boolean. whether or not to set fullscreen TRUE =FULLSCREEN, FALSE and turn it off.
     */
    public void setFullscreen(boolean flag);

    /**
     * get whether touch is enabled or not
     * @return boolean
     */
    public boolean isTouchEnabled();
    
    /**
     * set whether touch is enabled or not
     */
    public void setTouchEnabled(boolean flag);

    /**
     * the immediate asset which dispatches bulk events to Plugin
     */
    public abstract IEventManager getEventManager();

    /**
     * Separate from endUpdate, which also refreshes the ReaderUI at the end of a batch.
     */
    public abstract void refreshDisplay();

    /**
     * Size check by content type and format only.
     */
    public boolean fitsDimension(String contentType, String contentFormat, Dimension size);

    /**
     * Same inputs as fitsDimension plus an item id, for checks that depend on the specific item.
     */
    public boolean canFitContent(String contentType, String contentFormat, String id, Dimension size);

    /**
     * create a LipcSource for the use of the SDK.
     * @param name
     */
    public LipcSource createLipcSource(String name, LipcPropertyProvider provider);

    default LipcSource a(String name, LipcPropertyProvider provider) { return createLipcSource(name, provider); }

    /**
     * get the back button controller
     */
    public BackButtonControllerInterface getBackButtonController();

    // ---- Members ReaderSDKImpl implements (its @Override marks) ----

    public BookNavigator getBookNavigator();

    public ReaderContentSDK getContentSDK();

    public BookController getCurrentController();

    public BookController getControllerForPath(String path);

    public List<String> getAllSupportedVoucherVersions();

    public Book openBookForCustomer(String path, String customerId) throws BookException;

    public Book openBookUsingCache(String path, boolean useCachedController) throws BookException;

    public String getCurrentBookGuid();

    public void closeCurrentBook(boolean closeBook, boolean cacheBook) throws IOException;

    public void switchToBook(String bookPath, Position pos) throws BookException;

    public void switchToBook(String bookPath, Position position, boolean forceSwitch) throws BookException;

    default void a(String bookPath, Position position, boolean forceSwitch) throws BookException { switchToBook(bookPath, position, forceSwitch); }

    /** The context of the active booklet, or null when none is active. */
    public Object getActiveBookletContext();

    /** The booklet the reader is currently servicing, or null. */
    public Object getActiveBooklet();

    public State getAppState();

    /** Where stores lived before they moved to the global state: the reader's own state (the timer migrates from it). */
    default State getLegacyState() { return getAppState(); }

    /** What the reader shows now. */
    default ScreenInfo getCurrentScreenInfo() { return getReaderUI().getScreenInfo(); }

    public State getActiveState();

    public AnnotationManager getAnnotationManager();

    public PositionFactory getCurrentPositionFactory();

    public PositionFactory getPositionFactory(Book book);

    public void startService(SimpleService sm) throws Exception;

    public void stopService(SimpleService sm) throws Exception;

    public void handleReaderException(ReaderException re);

    public void registerDataStoreFactory(DataStoreFactory factory);

    public void unregisterDataStoreFactory(DataStoreFactory factory);

    public void postEvent(ReaderEvent event, Map payload);

    public void clearCachedBook();

    public void cacheBookOnDownload(String bookPath);

    public IEventManager getReaderEventManager();

    /** Opens the book and makes it the one shown, at startPosition or the start URL. */
    public void openBookAndSwitch(Book switchTo, String startUrl, Position startPosition) throws BookException;

    /** Hands the SDK to the given booklet (null: release it, closing or caching the open book). */
    public void switchContext(Object booklet) throws IllegalAccessException, BookException;


    default Book getBook() { return getCurrentBook(); }
    default Book getOpenBook() { return getCurrentBook(); }

    /** The title of the open book, or null when none is open. */
    default String getTitle() {
        Book book = getCurrentBook();
        return book == null || book.getMetadata() == null ? null : book.getMetadata().getTitle();
    }

    default ReaderContentSDK getContentViewer() { return getContentSDK(); }
    default Book getActiveBook() { return getCurrentBook(); }
    default Book getDocument() { return getCurrentBook(); }
    /** Page labels of the book (the page number manager). */
    default PageNumberManager getPageInfo() { return getPageNumberManager(); }
    /** A synced last-page-read was stored; it is read back from the store when the book opens, nothing to refresh here. */
    default void notifyLprUpdated() { }
    /**
     * Loads a book's annotations from its legacy sidecar through the legacy provider; false when there
     * is none (the caller then loads them from the saved state).
     */
    default boolean loadLegacySidecar(Book book, com.amazon.ebook.booklet.reader.sdk.content.util.State state,
            com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider provider)
            throws com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException, java.io.IOException {
        final java.util.List legacy = provider == null ? null : provider.importAnnotations(book);
        if (legacy == null || legacy.isEmpty()) {
            return false;
        }
        for (int i = 0; i < legacy.size(); i++) {
            getAnnotationManager().loadAnnotation((com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation) legacy.get(i), book);
        }
        return true;
    }
    /** The view the book is read in: the reader UI's content panel (a context). */
    default com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext getReadingView() { return getReaderUI().getReadingView(); }
    /** The device-level reading state (overlay mode and the like): the reader state. */
    default ReaderState getDeviceState() { return getReaderState(); }
    /** The document viewer: the current book's controller. */
    default com.amazon.ebook.booklet.reader.sdk.internal.BookController getDocumentViewer() { return getBookController(); }
    /** The reader's internals (book view, page navigation) as the scrubber preview uses them. */
    default com.amazon.ebook.booklet.reader.sdk.internal.ReaderInternals getInternals() {
        return new com.amazon.ebook.booklet.reader.sdk.internal.ReaderInternals(this);
    }
    /** The positions the scrubber records when it jumps: the page history. */
    default com.amazon.ebook.booklet.reader.sdk.history.PageHistoryManager getRangeManager() { return getPageHistoryManager(); }
    /** The overlays drawn over the page (notes, highlights): the reader UI repaints them. */
    default com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI getOverlayManager() { return getReaderUI(); }
    /** Formats positions as location labels (the position manager). */
    default PositionManager getLocationFormatter() { return getPositionManager(); }
    /** The whisper-touch (page key) support of the reader UI. */
    default com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchManager getWhisperTouchSupport() {
        return getReaderUI().getWhisperTouchManager();
    }
    /** Opens the book stored at the path, at the position (its last page read when null). */
    default void openBook(String path, Position position) throws BookException { openBookPosition(path, position); }
    /** The periodical views' state (reset before the notes view opens over a periodical). */
    default com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI.PeriodicalHandler getPeriodicalManager() { return getReaderUI().getPeriodicalHandler(); }
    /** The reader's text settings (font size index and sizes): the reader UI holds them. */
    default com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI getSettings() { return getReaderUI(); }
    /** The layout of the current page (its screen info). */
    default ScreenInfo getLayout() { return getCurrentScreenInfo(); }
    default Book getContent() { return getCurrentBook(); }
    default Book getBookContent() { return getCurrentBook(); }
    default ReaderContentSDK getReaderContext() { return getContentSDK(); }
    default PageNumberManager getPageNumberProvider() { return getPageNumberManager(); }
    /** The search results pane asks it for page labels once the book's page index is ready. */
    default PageNumberManager getSearchManager() { return getPageNumberManager(); }
    default PageHistoryManager getNavigationHistory() { return getPageHistoryManager(); }
    /** Formats positions as page or location labels. */
    default PositionManager getPageNumberFormatter() { return getPositionManager(); }
    default IEventManager getCommandDispatcher() { return getEventManager(); }
    /** Cached annotation panels register with the event manager for annotation changes. */
    default IEventManager getCachedPanelRegistry() { return getEventManager(); }
    default ReaderHistoryManager getHistory() { return getReaderHistoryManager(); }
    /** The navigator holds the book's position and selection (the "book model"). */
    default BookNavigator getBookModel() { return getBookNavigator(); }
    default ReaderUI getUiController() { return getReaderUI(); }
    default Registry getUIRegistry() { return getRegistry(); }
    default ReaderContentSDK getDocumentServices() { return getContentSDK(); }
    /** The UI makes the reader's dialogs (the note editor). */
    default ReaderUI getDialogFactory() { return getReaderUI(); }
    default IEventManager getEventSource() { return getEventManager(); }
    default Registry getDecorationManager() { return getRegistry(); }
    default ReaderUI getToolbarManager() { return getReaderUI(); }
    /** The popups over the reader (the framework's popup manager). */
    default com.amazon.ebook.framework.gui.foundation.PopupManager getPopupController() { return com.amazon.ebook.framework.gui.foundation.PopupManager.getInstance(); }
    /** Shows an opened book in the reader (openBook). */
    default void displayBook(Book book, String bookId, Position position) throws BookException { openBook(book, bookId, position); }
    default ReaderContentSDK getBookLoader() { return getContentSDK(); }
    /** The reader whose book controller holds the selection (the SDK itself). */
    default ReaderSDK getReaderPanel() { return this; }
    /** The navigator keeps the selection (as BookController.getSelectionController). */
    default BookNavigator getSelectionController() { return getBookNavigator(); }
    /** The reader's own state store (preferences and flags). */
    default State getState() { return getAppState(); }
    default State getPreferenceStore() { return getAppState(); }
    /** The UI the page is drawn in. */
    default ReaderUI getUIContext() { return getReaderUI(); }
    default void fireEvent(final ReaderEvent evt, final Map params) { dispatchEvent(evt, params); }
    default IEventManager getShownBookNotifier() { return getEventManager(); }
    /** True when books open with the start actions shown (the reader's start actions setting). */
    default boolean isStartActionsShownOnLaunch() { return com.amazon.kindle.apps.util.ReaderUtils.isStartActionsSettingOn(); }

    default BookNavigator getDocumentView() { return getBookNavigator(); }
    default BookNavigator getCurrentScreen() { return getBookNavigator(); }
    default BookNavigator getSelection() { return getBookNavigator(); }
    default BookNavigator getSelectionModel() { return getBookNavigator(); }
    default BookNavigator getSelectionManager() { return getBookNavigator(); }
    default BookNavigator getPageNavigator() { return getBookNavigator(); }
    default BookNavigator getBookView() { return getBookNavigator(); }
    default BookNavigator getNavigation() { return getBookNavigator(); }

    default Object getContext() { return getActiveBookletContext(); }
    default Object getBookletContext() { return getActiveBookletContext(); }
    default Object getActiveContext() { return getActiveBookletContext(); }

    default Object getBooklet() { return getActiveBooklet(); }
    default Object getCurrentBooklet() { return getActiveBooklet(); }
    default Object getHostBooklet() { return getActiveBooklet(); }

    default ReaderUI getUI() { return getReaderUI(); }
    default ReaderUI getUi() { return getReaderUI(); }
    default ReaderUI getReaderUi() { return getReaderUI(); }
    default ReaderUI getReader() { return getReaderUI(); }
    default ReaderUI getReaderView() { return getReaderUI(); }
    default ReaderUI getUiManager() { return getReaderUI(); }
    default Object getAppContext() { return getActiveBookletContext(); }
    default ReaderUI getViewManager() { return getReaderUI(); }
    /** Zoomed pages are shown by the reader UI (see ReaderUI.getZoomPanel). */
    default ReaderUI getZoomController() { return getReaderUI(); }
    /** The page controller is the reader UI (its base viewport). */
    default ReaderUI getPageController() { return getReaderUI(); }
    /** The canvas the page is drawn on (the reader UI tells which elements are highlighted). */
    default ReaderUI getCanvas() { return getReaderUI(); }
    /** Highlighted search hits are the navigator's selection (see BookNavigator.clearHighlights). */
    default BookNavigator getHighlightManager() { return getNavigator(); }
    default BookNavigator getHighlighter() { return getNavigator(); }
    /** The view the page is shown in (the reader UI). */
    default ReaderUI getViewer() { return getReaderUI(); }
    /** The search view is the reader UI in search mode (see ReaderUI.showResults). */
    default ReaderUI getSearch() { return getReaderUI(); }
    /** How the page is laid out (see getPageLayout). */
    default PageLayout getLayoutState() { return getPageLayout(); }
    /** The settings the open book is rendered with: its renderer's capabilities. */
    default com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities getRenderSettings() { return getRendererCapabilities(); }
    default ReaderUI getUIManager() { return getReaderUI(); }
    default ReaderUI getUIController() { return getReaderUI(); }
    default ReaderUI getViewController() { return getReaderUI(); }
    default ReaderUI getPageView() { return getReaderUI(); }
    default ReaderUI getContentView() { return getReaderUI(); }
    default ReaderUI getReaderUIManager() { return getReaderUI(); }
    default State getDataObjectRegistry() { return getActiveState(); }
    default Book getCurrentDocument() { return getCurrentBook(); }
    default Book getBook(String path, String customerId) throws BookException { return openBookForCustomer(path, customerId); }
    default ReaderUI getDisplayManager() { return getReaderUI(); }
    default ReaderUI getDisplayController() { return getReaderUI(); }
    /** Where reading stands: the screen on display. */
    default com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo getReadingState() {
        ReaderUI ui = getReaderUI();
        return ui == null ? null : ui.getScreenInfo();
    }
    default ReaderUI getContextManager() { return getReaderUI(); }
    default ReaderUI getUiState() { return getReaderUI(); }
    default ReaderUI getFontSettings() { return getReaderUI(); }
    default ReaderHistoryManager getHistoryHandlerRegistry() { return getReaderHistoryManager(); }
    /** The locale the reader's UI is shown in (the device's). */
    default java.util.Locale getLocale() { return java.util.Locale.getDefault(); }
    default StateManager getTodoManager() { return getStateManager(); }
    default void a(SimpleService service) throws Exception { unregisterService(service); }
    default void openBook(Book book, String bookId, Position autoSyncPosition, boolean pushHistory,
            boolean allowBackStackClear) throws BookException {
        openBookWithOptions(book, bookId, autoSyncPosition, pushHistory, allowBackStackClear);
    }
    default void openBookAt(String bookPath, Position position) throws BookException { switchToBook(bookPath, position); }
    default RendererCapabilities getExtensionController() { return getRendererCapabilities(); }
    default BookController getPageManager() { return getCurrentController(); }

    default Registry getEventRegistry() { return getRegistry(); }
    default Registry getSidecarTopicRegistry() { return getRegistry(); }
    /** The open book (its metadata is the book info the plug-ins ask for). */
    default com.amazon.ebook.booklet.reader.sdk.content.Book getBookContext() { return getCurrentBook(); }
    /** The controller of the open book provides its views. */
    default com.amazon.ebook.booklet.reader.sdk.internal.BookController getViewProvider() { return getCurrentBookController(); }
    /** How positions are shown (pages or locations). */
    default com.amazon.ebook.booklet.reader.sdk.position.PositionManager getPositionSettings() { return getPositionManager(); }
    /** The page layout shown: several pages with dual page on, reversed for right-to-left books. */
    default PageLayout getPageLayout() {
        com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI ui = getReaderUI();
        com.amazon.ebook.booklet.reader.sdk.content.Book book = getCurrentBook();
        return new PageLayout(ui != null && ui.isDualPageEnabled(), book != null && book.isRightToLeft());
    }
    /** The open book's reading session (its start and end times). */
    default ReaderReadingSession getReadingSession() { return ReaderReadingSession.getCurrent(); }
    /** The reader's input (page flips go through its event registry). */
    default Registry getInputController() { return getRegistry(); }
    /** The DRM voucher versions the reader's renderers accept (none known off the device). */
    default VoucherInfo getVoucherInfo() { return new VoucherInfo(java.util.Collections.<String>emptyList()); }
    default Registry getHandlerRegistry() { return getRegistry(); }
    default Registry getProviderRegistry() { return getRegistry(); }
    default Registry getExtensionManager() { return getRegistry(); }
    default Registry getMenuRegistry() { return getRegistry(); }
    /** The reader's state flags (see ReaderState); getSystemState is the same object. */
    default ReaderState getReaderState() { return ReaderState.forSdk(this); }
    default ReaderState getSystemState() { return getReaderState(); }
    /** The bidi text context for the reader's locale. */
    default com.amazon.ebook.booklet.reader.sdk.ui.html.BidiSupport.BidiContext getBidiContext() {
        return com.amazon.ebook.booklet.reader.sdk.ui.html.BidiSupport.createContext(getLocale());
    }
    /** Whether a plug-in shows its own dialog over the reader. */
    default com.amazon.ebook.booklet.reader.sdk.ui.DialogManager getDialogManager() {
        return com.amazon.ebook.booklet.reader.sdk.ui.DialogManager.forReaderUI(getReaderUI());
    }
    /** Shows or hides a plug-in's optional menu action. */
    default com.amazon.ebook.booklet.reader.sdk.ui.MenuController getMenuController() {
        return com.amazon.ebook.booklet.reader.sdk.ui.MenuController.forRegistry(getRegistry());
    }
    default Registry getMenuManager() { return getRegistry(); }
    default Registry getActionProviders() { return getRegistry(); }
    default Registry getGotoCardRegistry() { return getRegistry(); }
    default Registry getStateRegistry() { return getRegistry(); }
    default Registry getDecoratorManager() { return getRegistry(); }
    default Registry getEventBus() { return getRegistry(); }
    default Registry getHistoryRegistry() { return getRegistry(); }

    default ReaderContentSDK getContentManager() { return getContentSDK(); }
    default ReaderContentSDK getBookManager() { return getContentSDK(); }
    default ReaderContentSDK getLibrary() { return getContentSDK(); }
    /** The reader UI, which holds the tool bar's status provider. */
    default ReaderUI getToolBarManager() { return getReaderUI(); }
    /** The ownership manager, which times a timed loan. */
    default ReaderOwnershipManager getOwnershipTimer() { return getOwnershipManager(); }
    default ReaderContentSDK getBookFactory() { return getContentSDK(); }
    default ReaderContentSDK getContentFactory() { return getContentSDK(); }
    default ReaderContentSDK getServices() { return getContentSDK(); }
    default ReaderContentSDK getAnnotationService() { return getContentSDK(); }
    default ReaderContentSDK getAnnotationServices() { return getContentSDK(); }
    default ReaderContentSDK getContentService() { return getContentSDK(); }
    default ReaderContentSDK getContentServices() { return getContentSDK(); }
    default ReaderContentSDK getReaderServices() { return getContentSDK(); }
    default ReaderContentSDK getBookServices() { return getContentSDK(); }
    default ReaderContentSDK getBookProvider() { return getContentSDK(); }
    default ReaderContentSDK getSDKImpl() { return getContentSDK(); }
    default ReaderContentSDK getArchive() { return getContentSDK(); }
    default ReaderContentSDK getPositionFactoryProvider() { return getContentSDK(); }

    default IEventManager getEventDispatcher() { return getEventManager(); }

    /** Writes the open book's cover as a JPEG in the given directory (false when it has none). */
    default boolean generateCoverImage(String fileName, String directory, Dimension size) {
        return saveCoverImage(new java.io.File(directory, fileName).getPath(), "jpg", size);
    }

    /** Writes the cover of the book at bookPath as a JPEG in the given directory. */
    default boolean generateCoverImageForBook(String bookPath, String fileName, String directory, Dimension size) {
        return saveCoverImage(bookPath, new java.io.File(directory, fileName).getPath(), "jpg", size);
    }

    /** Writes the open book's cover image to coverPath in the given image format. */
    default boolean saveCoverImage(String coverPath, String format, Dimension size) { return false; }

    /** Writes the cover image of the book at bookPath to coverPath in the given image format. */
    default boolean saveCoverImage(String bookPath, String coverPath, String format, Dimension size) { return false; }
    default IEventManager getEventProvider() { return getEventManager(); }
    default IEventManager getCloseBookNotifier() { return getEventManager(); }
    default IEventManager getBookEventManager() { return getEventManager(); }
    default IEventManager getAnnotationEventManager() { return getEventManager(); }
    default IEventManager getReadingEventManager() { return getEventManager(); }
    default IEventManager getBookLifecycle() { return getEventManager(); }

    default ReaderHistoryManager getHistoryManager() { return getReaderHistoryManager(); }
    // Periodicals' names: the history store is the history manager, the extension registry the registry.
    default ReaderHistoryManager getHistoryStore() { return getReaderHistoryManager(); }
    default Registry getExtensionRegistry() { return getRegistry(); }
    default BookStateManager getDataStoreManager() { return getBookStateManager(); }
    default RendererCapabilities getContentCapabilities() { return getRendererCapabilities(); }
    default BookController getBookController() { return getCurrentController(); }
    /** The controller of the open book, which drives its renderer. */
    default BookController getRenderer() { return getCurrentBookController(); }
    default BookController getController() { return getCurrentController(); }
    default State getGlobalState() { return getActiveState(); }
    default PositionFactory getPositionFactory() { return getCurrentPositionFactory(); }

    default void handleException(ReaderException e) { handleReaderException(e); }
    /** A registered component (plug-in) by name, or null. */
    default Object getComponent(String name) { return getPlugin(name); }
    /** The plug-ins offered every URI the reader opens, before a plug-in named in the URI: the splash plug-ins. */
    public List getSplashPlugins();
    default ReaderHistoryManager IS() { return getReaderHistoryManager(); }
    default void UQ(Runnable action) { invokeLater(action); }
    default void m(Object booklet) throws IllegalAccessException, BookException { switchContext(booklet); }
    default void b(Book book, String startUrl, Position position) throws BookException {
        openBookAndSwitch(book, startUrl, position);
    }
    default Book i(String path, boolean useCachedController) throws BookException {
        return openBookUsingCache(path, useCachedController);
    }

    /** Releases a book that was opened but could not be shown. */
    default void a(Book book, String path, Position position) {
        if (book != null && book != getCurrentBook()) {
            try {
                book.close();
            } catch (IOException e) {
                // The book is dropped either way.
            }
        }
    }
    default void reportException(ReaderException e) { handleReaderException(e); }
    default void handleError(ReaderException e) { handleReaderException(e); }
    default void showError(ReaderException e) { handleReaderException(e); }

    /** The content language of the open book, or null when no book is open. */
    default String getCurrentLanguage() {
        Book book = getCurrentBook();
        BookMetadata metadata = book == null ? null : book.getMetadata();
        return metadata == null ? null : metadata.getContentLanguage(false);
    }
    default String getLanguage() { return getCurrentLanguage(); }
    default String getLanguageTag() { return getCurrentLanguage(); }
    /** The renderer showing the open book (its controller); getDisplay gives what it can show. */
    default BookController getDevice() { return getController(); }
    default String getBookLanguage() { return getCurrentLanguage(); }
    default String getContentLanguage() { return getCurrentLanguage(); }
    default void a(ReaderEvent event, Map payload) { postEvent(event, payload); }
    default void fireReaderEvent(ReaderEvent event, Map payload) { postEvent(event, payload); }
    /** The capability switch (restricted while flash memory is low). */
    UiSettings getUiSettings();
    /** Whether X-Ray is available for the open book, as the X-Ray plug-in last said. */
    java.util.concurrent.atomic.AtomicBoolean XRAY_AVAILABLE = new java.util.concurrent.atomic.AtomicBoolean();
    default void setXrayAvailable(boolean available) { XRAY_AVAILABLE.set(available); }
    /** The reader's current font family: what a book's font preferences fall back to. */
    default String getFontContext() { return getReaderUI().getFontFamily(); }
    default ReaderContentSDK getContentStore() { return getContentSDK(); }

    /** The font and view settings live in the reader's UI. */
    default ReaderUI getSettingsManager() { return getReaderUI(); }
    default ReaderUI getUserSettings() { return getReaderUI(); }
    default ReaderUI getReaderSettings() { return getReaderUI(); }
    default ReaderUI getIndicators() { return getReaderUI(); }
    default ReaderUI getDisplay() { return getReaderUI(); }
    /** The font sizes and margins a book uses are the reader's (no per-book table is kept). */
    default ReaderUI getBookModel(String bookPath) { return getReaderUI(); }
    default ReaderUI getBookSettings(String bookPath) { return getReaderUI(); }
    default com.amazon.ebook.booklet.reader.sdk.ui.LayoutSettings getLayoutSettings() {
        return com.amazon.ebook.booklet.reader.sdk.ui.LayoutSettings.getInstance();
    }
    default Registry getToolbarRegistry() { return getRegistry(); }
    default LinkNavigationState getLinkOptions() { return LinkNavigationState.getInstance(); }
    default LinkNavigationState getLinkNavigationState() { return LinkNavigationState.getInstance(); }
    default LinkNavigationState getLinkHistory() { return LinkNavigationState.getInstance(); }
    default LinkNavigationState getNavigationManager() { return LinkNavigationState.getInstance(); }
    /** Links followed inside the book go to the page history (Back returns there). */
    default PageHistoryManager getNavigationRecorder() { return getPageHistoryManager(); }
    default PageHistoryManager getNavigationStack() { return getPageHistoryManager(); }
    default BookNavigator getDocViewer() { return getBookNavigator(); }
    /** Installs another position manager and answers the one it replaces. */
    default PositionManager swapPositionManager(PositionManager positionManager) { return setPositionManager(positionManager); }
    /** Tells the book-complete handlers that the end of the book was reached. */
    default com.amazon.ebook.booklet.reader.sdk.event.BookCompleteHandler getBookCompleteHandler() {
        return new com.amazon.ebook.booklet.reader.sdk.event.BookCompleteHandler() {
            public void onBookComplete(com.amazon.kindle.reader.commons.events.ReaderNavigationEvent<Book> event,
                    BookCompleteEventSource source) {
                getEventManager().postBookCompleteEvent(event, source);
            }
        };
    }
    default ReaderUI getUIManagers() { return getReaderUI(); }
    default ReaderUI getFeedbackView() { return getReaderUI(); }
    default com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchManager getWhisperTouchManager() { return getReaderUI().getWhisperTouchManager(); }
    default String getBookPath() { final Book book = getCurrentBook(); return book == null ? null : book.getPath(); }
    /** Records reader actions in the reading streams. */
    default ReaderMetricsRecorder getMetricsRecorder() { return ReaderMetricsRecorder.getInstance(); }
}
