package com.amazon.ebook.booklet.reader.plugin.tipsandtricks;

import com.amazon.ebook.booklet.reader.impl.ReaderStateData;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSplashPlugin;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.ui.PluginSplashScreen;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.io.IOException;
import java.net.URI;
import java.util.Map;

/**
 * Splash plugin that shows the tips screen once when a book opens, unless the book URI asks for an
 * automatic open.
 */
public class TipsAndTricksViewProvider extends ReaderSplashPlugin
        implements OpenBookHandler<Book> {
    private static final Log LOG = Log.getLogger("TipsAndTricksProvider");
    /**
     * Set while an "autoOpen=true" open is in progress and cleared by that open's close handler.
     * While it is set, no tips screen is created.
     */
    private boolean autoOpenHandled = false;
    private static final String PREF_FILE_SUFFIX = "/reader.pref";
    public static final String PLUGIN_NAME = "TipsAndTricks";
    private URI bookUri;
    private ReaderSDK sdk;
    private ReaderUI readerUI;
    private ReaderUIContext savedUIContext;
    private boolean savedUIContextFlag;

    public TipsAndTricksViewProvider() {
        // Splash support is turned on here, so every instance is a splash plugin from construction
        // on.
        splashEnabled = true;
    }

    /**
     * {@inheritDoc}
     */
    public String getName() {
        return PLUGIN_NAME;
    }

    /**
     * {@inheritDoc}
     */
    protected void onSdkAttached(ReaderSDK sdk) {
        this.sdk = sdk;
        this.readerUI = sdk.getReaderUI();
        // The plugin registers itself so that onOpenBook is called for each opened book.
        this.sdk.getEventManager().addEventHandler(this);
    }

    /**
     * {@inheritDoc}
     */
    protected void onSdkDetached() {
        this.sdk.getEventManager().removeEventHandler(this);
    }

    /**
     * {@inheritDoc}
     */
    protected void onContentReady(ReaderContentSDK sdk) throws BookException {
    }

    /**
     * {@inheritDoc}
     */
    protected void onStop() {
    }

    /**
     * Shows the screen when the book is first opened.
     *
     * @param isTaskSwitch
     *            whether is task switch
     * @param book
     *            the book that is opened.
     */
    public void showFirstOpenView(Book book, boolean isTaskSwitch) {
        try {
            PluginSplashScreen screen = createFirstOpenScreen();
            if (screen != null) {
                // Splash mode is entered before the screen becomes the UI context, so the screen
                // shows as a splash.
                readerUI.setSplashActive(true, false);
                readerUI.setUIContext(screen, false);
            }
        } catch (IOException ioex) {
            LOG.warning("Error occured attempting to show firstOpenView.",
                    ioex);
            // On failure, splash mode is left and any saved context is put back, so the reader is
            // not left on a blank splash.
            readerUI.setSplashActive(false, false);
            restoreUIContext();
        }
    }

    /**
     * Returns null when there is no preference state, when an auto-open is still pending, or when
     * the URI query asks for auto-open. In those cases the caller leaves the UI alone.
     */
    public PluginSplashScreen createFirstOpenScreen() throws IOException {
        // The screen is not shown when the book URI query contains "autoOpen=true".
        String autoOpen = "?autoOpen=true";
        // Keeps only the text after '?', so the token searched for is "autoOpen=true".
        autoOpen = autoOpen.substring(autoOpen.indexOf('?') + 1);
        // bookUri is set in onUriOpen, so that call must come before this method. A URI with no
        // query gives null, which counts as "not auto-open".
        String bookUriQuery = this.bookUri.getQuery();

        State state = sdk.getState();
        ReaderStateData ps = (ReaderStateData) state
                .get("reader.state.preferences");
        // The book is prepared before it is read back, so the factory gets the prepared instance.
        ReaderUtils.prepareBook(sdk.getBook());
        Book book = sdk.getBook();
        PluginSplashScreen wuiScreen = null;
        if (ps != null && !autoOpenHandled) {
            // This is a plain substring test, so the token matches anywhere in the query,
            // including inside a longer parameter.
            if (bookUriQuery == null || (bookUriQuery.indexOf(autoOpen) == -1)) {
                wuiScreen = TipsAndTricksViewFactory.create(sdk, this, book);
            }
        }

        if (wuiScreen != null) {
            FrameworkUtil.prepareScreen(sdk, false, wuiScreen.getContent());
            // The state (first open now recorded) is saved, forced, to its own file.
            state.save(true);
            // A new close handler is added each time a screen is created. It marks the close as
            // handled whether or not the tips view is showing.
            sdk.getEventManager().addEventHandler(new CloseBookHandler<Book>() {
                public void handleCloseBook(Book book, boolean aboutToLeaveReader) {
                    ReaderUIContext context = readerUI.getUIContext();
                    if (context != null
                            && context instanceof TipsAndTricksView) {
                        readerUI.setSplashActive(false, true);
                        // The saved context is only deferred for ReaderUIImpl. For any other UI it
                        // is dropped.
                        if ((readerUI instanceof ReaderUIImpl)
                                && savedUIContext != null) {
                            readerUI.setDeferredUIContext(savedUIContext);
                        }
                        savedUIContext = null;
                    }
                    sdk.getEventManager().setCloseHandled(true);
                }

                @Override
                public void onCloseBook(IBook book, boolean aboutToLeaveReader) {
                    handleCloseBook((Book) book, aboutToLeaveReader);
                }
            });
        } else if ((bookUriQuery != null)
                && (bookUriQuery.indexOf(autoOpen) != -1)) {
            autoOpenHandled = true;
            sdk.getEventManager().addEventHandler(new CloseBookHandler<Book>() {
                public void handleCloseBook(Book book, boolean aboutToLeaveReader) {
                    sdk.getEventManager().setCloseHandled(true);
                    autoOpenHandled = false;
                }

                @Override
                public void onCloseBook(IBook book, boolean aboutToLeaveReader) {
                    handleCloseBook((Book) book, aboutToLeaveReader);
                }
            });
        }

        return wuiScreen;
    }

    /**
     * {@inheritDoc}
     */
    public int onUriOpen(URI uri, Map options) throws BookException {
        bookUri = uri;
        return 2;
    }

    /**
     * Saves a copy of the UIContext so it can be restored later.
     *
     * @param newUIContext
     * @param interceptInput
     */
    public void saveUIContext(ReaderUIContext newUIContext,
            boolean interceptInput) {
        // Only one context is kept. A second call replaces the first.
        savedUIContext = newUIContext;
        savedUIContextFlag = interceptInput;
    }

    /** A context that asks to show during the splash is kept and shown after it. */
    public void showSplash(ReaderUIContext uiContext, boolean bookOpening) {
        saveUIContext(uiContext, bookOpening);
    }

    public PluginSplashScreen createSplashScreen() throws IOException {
        return createFirstOpenScreen();
    }

    /**
     * Restore saved UIContext.
     */
    public void restoreUIContext() {
        // restore the UI context during session
        if (savedUIContext != null) {
            readerUI.setSplashActive(false, true);
            // Modal mode is cleared before the context is swapped back, so the restored context
            // gets input.
            readerUI.setModal(false);
            readerUI.setUIContext(savedUIContext, savedUIContextFlag);
            savedUIContext = null;
        }
    }

    /**
     * Handles book open. {@inheritDoc}
     */
    public void onOpenBook(IBook book, boolean isTaskSwitch)
            throws EventInvalidException {
        showFirstOpenView((Book) book, isTaskSwitch);
    }

}
