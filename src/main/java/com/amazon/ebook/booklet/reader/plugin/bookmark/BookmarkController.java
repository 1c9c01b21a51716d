package com.amazon.ebook.booklet.reader.plugin.bookmark;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.plugin.bookmark.dialog.BookmarkActionDialog;
import com.amazon.ebook.booklet.reader.plugin.bookmark.ui.BookmarkReaderActionServiceImpl;
import com.amazon.ebook.booklet.reader.plugin.bookmark.ui.BookmarkUI;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationException;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.event.CreateBookmarkEventHandler;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.util.List;

/**
 * Reader plugin that registers the bookmark UI, listens for create-bookmark and rendering-complete
 * events, and keeps at most one action dialog at a time in actionDialog.
 */
public class BookmarkController extends ReaderPlugin
        implements CreateBookmarkEventHandler,
        RenderingCompleteHandler
{
    private static final Log LOG = Log.getLogger("BookmarkController");
    private static final String NAME = "BookmarkController";
    
    private ReaderSDK sdk;
    private BookmarkUI bookmarkUI;
    /**
     * Static, so the flag is shared by every controller. It is consumed by the first
     * rendering-complete event that finds the reading view idle.
     */
    private static boolean openFromHome;
    private BookmarkActionDialog actionDialog = null;
    // The controller of the reader running, for the static showBookmarks.
    private static BookmarkController active;

    /** Shows the bookmark dialog of the running reader (if its controller is attached). */
    public static void showBookmarks(boolean show) {
        if (show && active != null) {
            active.showActionDialog();
        }
    }

    public ReaderSDK getSdk() {
        return sdk;
    }

    public ReaderSDK getReaderSdk() {
        return sdk;
    }

    public ReaderSDK getReaderSDK() {
        return sdk;
    }

    public BookmarkUI getBookmarkUI() {
        return bookmarkUI;
    }

    @Override
    protected void attachSdk(ReaderSDK sdk) throws BookException
    {
        // The UI must exist before this object is added as an event handler, because the dialog
        // shown from onRenderingComplete reads getBookmarkUI().
        this.sdk = sdk;
        active = this;
        this.bookmarkUI = new BookmarkUI(sdk, this);
        this.bookmarkUI.register();
        this.sdk.getEventDispatcher().addHandler((EventHandler) this);
        try {
            this.sdk.registerService(new BookmarkReaderActionServiceImpl(this.bookmarkUI, sdk, this));
        } catch (Exception e) {
            LOG.error("Failed to register the reader action service", e);
        }
    }

    public static void setOpenFromHome(boolean value)
    {
        openFromHome = value;
    }

    /**
     * Creates a new action dialog, after closing any previously open one
     * and returns it without displaying it.
     */
    public BookmarkActionDialog createActionDialog()
    {
        if (actionDialog != null)
        {
            // Closing the old dialog calls back into clearActionDialog, which nulls the field
            // before it is reassigned below.
            actionDialog.closeDialog();
        }
        actionDialog = new BookmarkActionDialog(this);
        return actionDialog;

    }
    
    /**
     * If there is an action dialog available, return it, else
     * create a new one and return it.
     * @return An action dialog, as explained above.
     */
    public BookmarkActionDialog getActionDialog(boolean createValid)
    {
        // Returns the existing dialog whether or not it is showing. It is created only when none
        // exists.
        return (actionDialog == null ? createActionDialog() : actionDialog);
    }
    
    /**
     * Find out if an action dialog is being displayed
     * @return True if the action dialog is visible, false otherwise
     */
    public boolean isActionDialogShowing()
    {
        return (actionDialog != null && actionDialog.isShowing());
    }
    
    @Override
    protected void detachSdk()
    {
        // Undoes attachSdk, so the UI and the handler are removed together.
        this.bookmarkUI.unregister();
        this.sdk.getEventDispatcher().removeHandler((EventHandler) this);
    }

    @Override
    protected void onBookOpened(ReaderContentSDK contentSdk) throws BookException
    {
    }

    @Override
    protected void onBookClosed()
    {
    }

    /**
     * False when DataTablesUtil reports a restriction, when no book is open, or when the book has
     * no metadata.
     */
    public boolean isEnabled(){
        if (DataTablesUtil.isRestricted()){
            return false;
        }
        Book book = this.sdk.getBook();
        BookMetadata bookMetadata = book != null ? book.getMetadata() : null;
        if (bookMetadata == null) {
            return false;
        }
        return bookMetadata.isBookmarkingSupported();
    }
    
    public String getName() {
        return NAME;
    }
    
    /**
     * Add a bookmark at the current viewport.
     */
    public void addBookmarkAtViewport()
    {
        Viewport currentViewport = getCurrentViewport();
        if (currentViewport == null)
            return;

        Position pos = currentViewport.getPosition();
        //We clone the position.
        if (pos != null) {
            pos = pos.copy();
        }
        AnnotationManager annoMgr = sdk.getContentSDK().getAnnotationManager();
        AnnotationFactory annoFactory = annoMgr.getFactory(0);
        try {
            annoMgr.addAnnotation(annoFactory.create(null, pos, null), sdk.getBook());
        } catch (AnnotationException e) {
            LOG.warning("Cannot create Bookmark Annotation.");
        }
    }
    
    /** A create-bookmark event adds one at the current page. */
    public void onCreateBookmark()
    {
        addBookmarkAtViewport();
    }

    public void addBookmark()
    {
        addBookmarkAtViewport();
    }

    public void deleteBookmark(Bookmark bookmark)
    {
        deleteAnnotation(bookmark);
    }

    /** The bookmark of the page shown, or null. */
    public Bookmark getCurrentPageBookmark()
    {
        return findBookmarkAtViewport();
    }

    /** Bookmarks cannot be made in this book: the ribbon shows disabled. */
    public boolean shouldDrawDisabledIcon()
    {
        return !isEnabled();
    }

    /** The dialog the bookmark actions post: a new action dialog, made for the page shown (as showActionDialog posts). */
    public BookmarkActionDialog getDialogNotifier()
    {
        return createActionDialog();
    }

    public BookmarkActionDialog getDialogManager()
    {
        return getActionDialog(true);
    }

    public BookmarkActionDialog getBookmarkDialog(boolean createValid)
    {
        return getActionDialog(createValid);
    }

    /** The bookmark icons (the UI holds them). */
    public BookmarkUI getIconSet()
    {
        return bookmarkUI;
    }

    /**
     * Delete an Annotation
     * @param annotation The Annotation to delete
     */
    public void deleteAnnotation(Annotation annotation)
    {
        AnnotationManager annoMgr = sdk.getContentSDK().getAnnotationManager();
        annoMgr.removeAnnotation(annotation, sdk.getBook());
    }

    /**
     * Find a bookmark within the current viewport's range
     * @return The first bookmark found, or null if there is none
     */
    public Bookmark findBookmarkAtViewport()
    {
        // Books with an alternate viewport use the active panel's viewport and bypass the scrubber
        // and navigator lookup.
        Viewport currentViewport = (ReaderUtils.hasAlternateViewport(sdk.getBook()))
                ? sdk.getReadingView().getPanelManager().getActivePanel().getViewport()
                : getCurrentViewport();
        if (currentViewport == null)
            return null;

        List annotations = sdk.getContentSDK().getAnnotationManager().getAnnotations(
                sdk.getBook(),
                currentViewport.getStartPosition(),
                currentViewport.getEndPosition());
        
        // Returns the first Bookmark in list order. Other annotation types in the same range are
        // skipped.
        for(int index = 0; index < annotations.size(); index++){
            Annotation annotation = (Annotation)annotations.get(index);
            if(annotation instanceof Bookmark){
                return (Bookmark) annotation;
            }
        }
        
        return null;
    }
    
    /**
     * Get the current position in the book, or null if there is no navigator.
     */
    public Position getCurrentPosition()
    {
        BookNavigator navigator = sdk.getNavigator();
        if (navigator == null)
            return null;
        return navigator.getCurrentPosition();
    }

    /**
     * Get the current viewport
     */
    public Viewport getCurrentViewport()
    {
        Viewport viewport;
        
        // While a dialog with a scrubber exists, the scrubber's preview viewport counts as
        // current. Adding and finding bookmarks then follow the scrubbed position, not the page on
        // screen.
        if(actionDialog != null &&
            actionDialog.getScrubber() != null ){
            viewport =  actionDialog.getScrubber().getPreviewViewport();           
        }else{        
            BookNavigator navigator = sdk.getNavigator();
            if (navigator == null)
                return null;
            
            viewport = navigator.getViewport();
        }
        return viewport;
    }

    /**
     * Clear the action dialog so that a new dialog will be created the next invocation
     */
    public void clearActionDialog() {
        // Reached from the dialog's closeDialog, so the field is set at this point. The next
        // createActionDialog or getActionDialog builds a fresh dialog.
        actionDialog.removeAll();
        actionDialog = null;
    }

    /**
     * Show the dialog in home screen situation
     * @param viewport The rendered viewport
     */
    public void onRenderingComplete(Viewport viewport)
    {
        if (openFromHome) {
            // The flag stays set when the view is busy, so a later rendering-complete event
            // retries.
            if (((ReaderSDKImpl)sdk).getReadingView().isBusy())
                return;
            BookmarkActionDialog actionDialog = createActionDialog();

            actionDialog.postDialog();
            // Cleared only after posting, so the home-screen dialog appears once per
            // setOpenFromHome(true).
            openFromHome = false;
            DeviceMetricsCapture.record(sdk, "RdrBookmark", "RdrInvokeUIFromHome", 1, false);
        }
    }


    /**
     * Show the action dialog
     */
    public void showActionDialog(){
        BookmarkActionDialog actionDialog = createActionDialog();
        actionDialog.postDialog();
    }
    
    /**
     * Forward the viewport to the rendering complete handling
     * @param viewport
     */
    public void onViewportReady(IViewPort viewport) {
        onRenderingComplete((Viewport) viewport);
    }
}
