package com.amazon.ebook.booklet.reader.sdk;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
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

    /**
     * get the back button controller
     */
    public BackButtonControllerInterface getBackButtonController();
    
}
