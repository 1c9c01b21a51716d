/*
 * Reader plugin that decides whether a book may be shared and turns sharing requests into UI.
 * onLoad sets up the SharingUI, a SocialClippings tracker stored under the data path and a
 * SharingLipc endpoint, then registers for events. onUnload undoes this and must follow onLoad,
 * since it reads readerSdk and closes sharingLipc. Opening a book loads its annotations into the
 * tracker, new clipping annotations are added to it, and shareInterval consults it before showing
 * a dialog. A request stored by rememberSharingRequest waits until handleCloseBook runs for the
 * same book, which submits it to the thread pool.
 */
package com.amazon.ebook.booklet.reader.plugin.sharing;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.plugin.sharing.clippings.SocialClippingInterval;
import com.amazon.ebook.booklet.reader.plugin.sharing.clippings.SocialClippings;
import com.amazon.ebook.booklet.reader.plugin.sharing.requests.AnnotationShareRequest;
import com.amazon.ebook.booklet.reader.plugin.sharing.requests.BookEventRequest;
import com.amazon.ebook.booklet.reader.plugin.sharing.requests.ShareRequest;
import com.amazon.ebook.booklet.reader.plugin.sharing.requests.SharingServerCaller;
import com.amazon.ebook.booklet.reader.plugin.sharing.ui.EnterYourMessageDialog;
import com.amazon.ebook.booklet.reader.plugin.sharing.ui.SharingUI;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderPlugin;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.Registry;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.SharingManager;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationManager;
import com.amazon.ebook.booklet.reader.sdk.event.AnnotationEventHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.acx.ACXUIControllerInterface;
import com.amazon.kindle.apps.util.CommunicationUtils;
import com.amazon.kindle.booklet.Booklet;
import com.amazon.kindle.flavor.UXFlavorService;
import com.amazon.kindle.reader.commons.context.IReaderSessionContext;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.MenuInserter;
import com.amazon.kindle.reader.commons.ui.AbstractReaderAction;
import com.amazon.kindle.util.UXFlavorUtils;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Map;
import java.util.ResourceBundle;

public class SharingManagerImpl extends ReaderPlugin implements SharingManager, 
        AnnotationEventHandler, OpenBookHandler<Book>, ShownBookHandler<Book>, MenuInserter<ReaderAction> {
    
    private static final Log LOG = Log.getLogger("SharingManagerImpl");
    
    private static final String EVENT_TYPE_GENERIC = "generic";

    private ReaderSDK readerSdk;
    private SharingUI sharingUi;
    private SocialClippings socialClippings;
    /**
     * The pending request and its ACX UI state are set by rememberSharingRequest and cleared
     * together by handleCloseBook.
     */
    private SharingServerCaller sharingServerCaller;
    private Map acxState;
    private SharingLipc sharingLipc;
    
    public String getName() {
        return "Sharing";
    }

    protected void onLoad(ReaderSDK sdk) throws BookException {
        this.readerSdk = sdk;
        sharingUi = new SharingUI(readerSdk);
        
        // Create component for tracking and enforcing share intervals
        this.socialClippings = new SocialClippings(getSocialClippingsPath());
        // The LIPC endpoint gets the SDK rather than this plugin, so its property calls reach
        // sharing through readerSdk.getSharingManager().
        this.sharingLipc = new SharingLipc(sdk);
        
        // Add event listeners
        Registry registry = sdk.getRegistry();
        // Registered last, so the tracker used by handleOpenBook and annotationAdded is already
        // built when events can arrive.
        registry.addEventHandler((EventHandler) this);
    }

    protected void onUnload() {
        Registry registry = readerSdk.getRegistry();
        registry.removeEventHandler((EventHandler) this);
        registry.removeMenuInserter((MenuInserter) this);
        
        sharingUi = null;
        socialClippings = null;
        // close runs before the field is cleared so that the exported LIPC properties are
        // withdrawn.
        sharingLipc.close();
        sharingLipc = null;
    }

    protected void onContentLoad(ReaderContentSDK arg0) throws BookException {
    }
 
    protected void onContentUnload() {
    }
    
    // Track clipping intervals for open book
    public void handleOpenBook(Book book, boolean startFromTop) {
        // Loads the opened book's annotations into the tracker, which canShareInterval later
        // checks against.
        socialClippings.addClippings(book,
                readerSdk.getContentManager().getAnnotationManager().getAnnotations(book));
    }

    // Restore ACX UI state and run the remembered sharing request for this book, then forget the request
    public void handleCloseBook(Book book) {
        if (sharingServerCaller != null) {
            // A request for a different book is not run, but it is still discarded below together
            // with its ACX state; with no pending request, nothing happens.
            if (book.equals(sharingServerCaller.getBook())) {
                if (acxState != null) {
                    ACXUIControllerInterface acxControllerInterface = (ACXUIControllerInterface) readerSdk
                            .getService(ACXUIControllerInterface.class);
                    // The ACX UI state is restored before the request is submitted to the pool.
                    acxControllerInterface.restoreACXUI(acxState);
                }

                // Handed to the shared thread pool under the name SharingRunnable.
                ThreadPool.getInstance().submit(sharingServerCaller,
                        "SharingRunnable");
            }
            sharingServerCaller = null;
            acxState = null;
        }
    }
    
    @Override
    public int getEventPriority() {
        return 300;
    }

    @Override
    public long getEventTimeout() {
        return 0;
    }

    public static boolean isShareableBookType(String cdeType) {
        // A null-safe, case-sensitive match against four content type codes; for example, "EBOK"
        // passes but "ebok" does not.
        return (cdeType != null &&
            (cdeType.equals("EBOK") || cdeType.equals("NWPR") || cdeType.equals("MAGZ") || cdeType.equals("FEED")));
    }

    // Check if a book is eligible for sharing
    public boolean isShareable(Book book) {
        boolean shareable = false;
        // The type is checked only after isSharingEnabled, which already rules out a null book or
        // null metadata before getMetadata is dereferenced.
        if (isSharingEnabled(book)) {
            shareable = isShareableBookType(book.getMetadata().getCdeType());
        }
        return shareable;
    }

    // Sharing is available for non-sample books when the booklet may communicate
    @Override
    public boolean isSharingEnabled(Book book) {
        
        // The RESTRICTED UX flavor disables sharing for every book, and it is checked before the
        // book is looked at.
        if (UXFlavorUtils.isUXFlavor(UXFlavorService.UXFlavor.RESTRICTED)) {
            return false;
        }
        
        boolean visible = false;
        // Needs a non-null book and permission to communicate for this booklet; after that, a book
        // with null metadata or a sample is refused.
        if (book != null && CommunicationUtils.isCommunicationAllowed((Booklet)readerSdk.getBooklet())) {
            BookMetadata metadata = book.getMetadata();
            visible = (metadata != null && !metadata.isSample());
        }
        return visible;
    }

    // Build path to social clippings directory
    private String getSocialClippingsPath() {
        // The same directory is used for the live tracker and for the temporary trackers built in
        // canShareInterval.
        return FrameworkUtil.getDataPath() + File.separator + "social-clippings";
    }

    // SharingManager
    // Show a sharing dialog with an interval
    @Override
    public void shareInterval(final Book book, final Interval interval, final boolean isSelection, final boolean shouldShrinkHighlight, final AnnotationManager annotationManager) {
        // Silently ignored when sharing is disabled, with no error shown.
        if (!isSharingEnabled(book)) {
            return;
        }
        
        // An interval the tracker would reject is not offered for sharing; an error is shown
        // instead.
        if (canShareInterval(book, interval)) {
            showMessageDialog(new AnnotationShareRequest(readerSdk, book, interval, isSelection, shouldShrinkHighlight, annotationManager));
        } else {
            // Built to pass to showError along with the error, carrying the book and the
            // interval's start and end; nothing here submits it.
            SharingServerCaller caller = new SharingServerCaller(readerSdk, book, null, interval.getStart(), interval.getEnd(), null, null, null);
            AmazonSocialException error;
            // Book type 3 gets ERROR_CODE_3 and every other type gets ERROR_CODE_8; both are in
            // range, so AmazonSocialException keeps them.
            if (book.getType() == 3) {
                error = new AmazonSocialException(AmazonSocialException.ERROR_CODE_3, null, null);
            } else {
                error = new AmazonSocialException(AmazonSocialException.ERROR_CODE_8, null, null);
            }
            sharingUi.showError(caller, error);
        }
    }

    // SharingManager
    // Show a sharing dialog with a prefill and event on open of the dialog
    @Override
    public void shareBookEvent(Book book, String event, Position position, String messagePrefill) {
        if (!isSharingEnabled(book)) {
            return;
        }
        
        showMessageDialog(new BookEventRequest(readerSdk, book, event, position, messagePrefill));
    }
    
    // SharingManager
    // Show a message dialog with prefill about the book
    @Override
    public void shareMessageAboutBook(Book book, String messagePrefill) {
        if (!isSharingEnabled(book)) {
            return;
        }

        // Reuses BookEventRequest with the generic event type and a null position.
        showMessageDialog(new BookEventRequest(readerSdk, book, EVENT_TYPE_GENERIC, null, messagePrefill));
    }

    // Annotation handler
    // Add any clippings to social position tracker
    @Override
    public void annotationAdded(Annotation annotation) {
        // Only annotation types 1 and 3 are tracked; the handlers below ignore changes and
        // removals.
        if (annotation.getType() == 1 || annotation.getType() == 3) {
            socialClippings.addInterval(new SocialClippingInterval(annotation));
        }
    }
    
    // Annotation handler
    @Override
    public void annotationChanged(Annotation annotation) {
    }
    
    // Annotation handler
    @Override
    public void annotationRemoved(Annotation annotation) {
    }

    // Return whether the specified interval of the specified book may still be shared
    public boolean canShareInterval(Book book, Interval interval) {
        SocialClippingInterval clipping = new SocialClippingInterval(interval);
        
        // The tracked clippings belong to the current book
        SocialClippings clippings = this.socialClippings;
        Book currentBook = readerSdk.getCurrentBook();
        // book must be non-null here. For another book, a fresh tracker is built from the same
        // directory and that book's annotations, used once and discarded, so the live tracker is
        // not changed.
        if (!book.equals(currentBook)) {
            // Load clippings for a book other than the current one
            clippings = new SocialClippings(getSocialClippingsPath());
            clippings.addClippings(book, readerSdk.getContentManager().getAnnotationManager().getAnnotations(book));
        }
        // The result comes from the chosen tracker's canAdd; nothing is added here.
        return clippings.canAdd(clipping);
    }

    // Store a sharing request and ACX state to act on when its book is handled in handleCloseBook
    public void resumeSharing(SharingServerCaller sharingServerCaller, Map acxState) {
        // Same as rememberSharingRequest.
        rememberSharingRequest(sharingServerCaller, acxState);
    }

    public void rememberSharingRequest(SharingServerCaller sharingServerCaller, Map acxState) {
        // Overwrites any request not yet run; only the latest pair is kept.
        this.sharingServerCaller = sharingServerCaller;
        this.acxState = acxState;
    }

    public SharingUI getSharingUi() {
        return sharingUi;
    }

    /**
     * Posts the message dialog through the reader SDK's invokeLater.
     */
    private void showMessageDialog(final ShareRequest shareRequest) {
        // Building and posting the dialog both happen inside the Runnable handed to invokeLater.
        readerSdk.invokeLater(new Runnable() {

            @Override
            public void run() {
                KDialog messageDialog = new EnterYourMessageDialog(readerSdk, shareRequest);
                messageDialog.postDialog();
            }
        });
    }
    
    public ReaderAction[] createShareActions(IReaderSessionContext context) {
        // The share menu action is offered for every booklet except the one with this name, where
        // null is returned.
        if (!"com.torvolor.booklet.periodicals".equals(FrameworkUtil.getBookletName(readerSdk))) {
            ResourceBundle bundle = ResourceBundle.getBundle(
                    "com.amazon.ebook.booklet.reader.plugin.sharing.resources.SharingResources");

            // The title comes from the share.menu.title key of the sharing resource bundle.
            return new ReaderAction[] { new ShareBookAction(bundle.getString("share.menu.title")) };
        }
        
        return null;
    }
 
    // Menu action that shares the current book
    private class ShareBookAction extends ReaderAction {

        public ShareBookAction(String name) {
            super(name);
            // Sets a test identifier on the action.
            putValue("lab126TestID", "Share_Book_Action");
        }

        public int getType() {
            return 64;
        }

        @Override
        public int getPriority() {
            return 4002;
        }

        @Override
        public boolean isEnabled() {
            ReaderSharingService sharingService = getSharingService();

            Book book = readerSdk.getCurrentBook();
            // && short-circuits, so the sharing service is queried only when the action is enabled
            // and the current book is shareable; the service itself is looked up first on every
            // call.
            return super.isEnabled() && SharingManagerImpl.this.isShareable(book) && 
                sharingService.isAvailable() && sharingService.canShare(book);
        }
        
        private ReaderSharingService getSharingService() {
            return (ReaderSharingService)readerSdk.getService(ReaderSharingService.class);
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
            // Times the share call and dumps the measurement once share returns.
            Profiler perf = new Profiler("perfScenario  ShareBookAction", LOG);
            ReaderSharingService sharingService = getSharingService();
            
            // Shares the current book with a null second argument and the MENU entry point.
            sharingService.share(readerSdk.getCurrentBook(), null, 
                    ShareEntryPointEnum.MENU);
            perf.dump();
        }
    }

    // Interface methods that delegate to the typed implementations

    @Override
    public AbstractReaderAction[] getMenuActions(IReaderSessionContext context) {

        // The double cast compiles because it steps through Object; null from createShareActions
        // passes through unchanged.
        return (AbstractReaderAction[]) (Object) createShareActions(context);
    }

    @Override
    public void onOpenBook(IBook book, boolean startFromTop) throws EventInvalidException {
        // Both adapters cast IBook to Book, so any other IBook implementation would throw a
        // ClassCastException.
        handleOpenBook((Book) book, startFromTop);
    }

    @Override
    public void onShownBook(IBook book) {
        // A shown-book event is routed to handleCloseBook, so a remembered request for the shown
        // book is submitted here and one for another book is dropped.
        handleCloseBook((Book) book);
    }
}
