/*
 * Adapts HTML books to the reader SDK by creating HTMLBook objects, opening them into a navigator
 * and view, and answering the SDK's questions about layout, spacing and storage. `init` must run
 * first: it stores the SDK and registers this controller, its data store factories and its state
 * handler with the SDK registry. `openBook` then sets the shared `book`, `navigator` and
 * `bookView` fields, and `closeBook` clears them. Between those two calls, the getters return null
 * for these objects. Renderer capabilities for fixed-layout books, the footer handler and the
 * fixed-format controller are each built on first request and then reused.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.mobireader.impl.drawing.CoverArtImageFactory;
import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.languagelayer.PinyinLanguageLayer;
import com.amazon.ebook.booklet.reader.sdk.BookCacher;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.FixedFormatController;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.action.IFooterDrawActionHandler;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.CommonFixedLayoutDataV3Factory;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderGlobalStateHandler;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.internal.ScreenImage;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.runtime.Framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Also acts as a data store factory under the key "font.prefs" and as a global state handler whose
 * `loadState` restores fixed-layout data.
 */
public class HTMLBookController extends BookController implements DataStoreFactory, ReaderGlobalStateHandler {

    private static final Log LOG = Log.getLogger(HTMLBookController.class.getSimpleName());

    private HTMLBookNavigator navigator;
    private HTMLRendererCapabilities rendererCapabilities;
    /**
     * Stays null until a fixed-layout book asks for capabilities, and is then reused for every
     * later fixed-layout request.
     */
    private HTMLFixedLayoutRendererCapabilities fixedLayoutRendererCapabilities = null;
    private HTMLBookView bookView;
    private HTMLPositionFactory positionFactory;
    private ReaderSDK readerSdk;
    private ReaderContentSDK contentSdk;
    private HTMLBook book;
    private HTMLCoverView coverView;

    private final AnnotationProvider annotationProvider;
    private CoverArtImageFactory coverArtImageFactory;
    private IFooterDrawActionHandler footerDrawHandler;
    private FixedFormatController fixedFormatController;

    /**
     * Used as the initial list capacity in `findExistingFiles`, which adds at most two paths.
     */
    private final static int defaultSpreadCount = 2;

    /**
     * These static factories are shared by every controller instance and are registered with the
     * SDK in `init`.
     */
    private final static FixedLayoutDataFactory fixedLayoutDataFactory = new FixedLayoutDataFactory();
    private final static CommonFixedLayoutDataV3Factory commonFixedLayoutDataV3Factory =
            new CommonFixedLayoutDataV3Factory();

    /**
     * Spacing caches are filled on the first getter call; while `defaultIntValues` or
     * `defaultFloatValues` is null, the matching pair is not loaded yet.
     */
    private int[] defaultIntValues;
    private int[] cjkIntValues;
    private float[] defaultFloatValues;
    private float[] cjkFloatValues;
    private final static LookupMatcher cjkLanguageMatcher = new LookupMatcher("zh,ja,ko");

    /**
     * `readerSdk` and `contentSdk` stay null until `init`, so no SDK-dependent method may run
     * before that call.
     */
    public HTMLBookController() {
        annotationProvider = new HTMLLegacyProvider();
        rendererCapabilities = new HTMLRendererCapabilities(this);
        positionFactory = new HTMLPositionFactory();
    }

    public Book createBook(final String bookId, final BookStateManager bookStateManager,
            final Profile profile) throws BookException {
        return new HTMLBook(bookStateManager, this, bookId, profile);
    }

    public boolean openBook(final Book book, final String bookId, final Position lastPosition) throws BookException {
        // Throws ClassCastException for any `Book` that is not an `HTMLBook`.
        this.book = (HTMLBook) book;

        if(this.book.getMetadata().isFixedLayout()) {
            navigator = new HTMLFixedLayoutBookNavigator(book, this);
        }   else {
            navigator = new HTMLBookNavigator(book, this);
        }

        bookView = new HTMLBookView((HTMLBook) book, this);

        // Start position precedence is the explicit `lastPosition`, then the stored last page
        // read, then the book's start-reading position. For example, with a null `lastPosition`
        // and no stored last page, the start-reading position is used.
        Position startPosition = lastPosition;
        if (startPosition == null) {
            LastPageRead lastPageRead = book.getLastPageRead();
            if (lastPageRead != null) {
                startPosition = lastPageRead.getPosition();
            }
        }

        if (startPosition == null) {
            startPosition = book.getStartReadingPosition();
        }

        // Apply header and footer settings to the book view
        readerSdk.getLayoutSettings().reload();
        bookView.setStyle(readerSdk.getLayoutSettings().getFooterStyle(), true);
        bookView.setFooterMargin(readerSdk.getLayoutSettings().getFooterMargin(), true);
        bookView.setStyle(readerSdk.getLayoutSettings().getHeaderStyle(), true);

        final PinyinLanguageLayer pinyinLanguageLayer =
                Framework.getService(PinyinLanguageLayer.class);
        // A missing or inactive Pinyin layer falls back to space mode 1.
        if (pinyinLanguageLayer != null && pinyinLanguageLayer.isActive(book)) {
            bookView.setSpaceMode(pinyinLanguageLayer.getSpaceMode(), true);
        } else {
            bookView.setSpaceMode(1, true);
        }

        // Set default line spacing factor
        if (!this.book.getMetadata().hasFixedLineSpacing()) {
            bookView.setLineSpacingFactor(readerSdk.getLayoutSettings().getLineSpacingFactor(), true);
        }

        // The document is opened last, after the view has been styled, starting from the resolved
        // position.
        navigator.openDocument(((HTMLBook) book).getSdk().createDocument(readerSdk), startPosition);
        return true;
    }

    /**
     * Must not be called again before another `openBook`, because `bookView` and `navigator` are
     * null afterwards. Clearing `fixedFormatController` makes the next book get a fresh one.
     */
    public void closeBook() {
        // Close BookView first, then navigator & clean up dependencies explicitly
        bookView.close();
        navigator.close();
        book = null;
        navigator = null;
        bookView = null;
        fixedFormatController = null;
    }

    public BookNavigator getNavigator() {
        return navigator;
    }

    /**
     * Registers this controller twice, once as controller and once as the "font.prefs" data store
     * factory. The V3 fixed-layout factory is registered both as a data store factory and as a
     * store factory.
     */
    public void init(ReaderSDK readerSdk, ReaderContentSDK contentSdk) {
        this.readerSdk = readerSdk;
        this.readerSdk.getRegistry().registerController(this);
        this.readerSdk.getRegistry().registerDataStoreFactory(this);

        // Register the fixed layout data store factories.
        this.readerSdk.getRegistry().registerDataStoreFactory(fixedLayoutDataFactory);
        this.readerSdk.getRegistry().registerDataStoreFactory(commonFixedLayoutDataV3Factory);
        this.readerSdk.getRegistry().addStoreFactory(commonFixedLayoutDataV3Factory);
        this.readerSdk.getRegistry().registerStateHandler(this);

        this.contentSdk = contentSdk;
        this.coverView = new HTMLCoverView(this);
        coverArtImageFactory = new CoverArtImageFactory();
    }

    /**
     * A null state is logged and ignored; otherwise the data is loaded under the fixed-layout key.
     */
    public void loadState(final State state) {
        if (state == null) {
            LOG.error("cannot load data from null state");
            return;
        }

        loadData(getDataStoreKey(null), state);
    }

    /**
     * Returns the same key for every book, including null, which `loadState` relies on.
     */
    public String getDataStoreKey(final Book book) {
        return "fixed.layout.data.v3";
    }

    public BookView getBookView() {
        return bookView;
    }

    /**
     * A null book or a reflowable book gets the capabilities object created in the constructor.
     */
    public RendererCapabilities getRendererCapabilities(final Book book) {
        if(book != null && book.getMetadata().isFixedLayout()) {
            if(fixedLayoutRendererCapabilities == null) {
                fixedLayoutRendererCapabilities = new HTMLFixedLayoutRendererCapabilities(this);
            }
            return fixedLayoutRendererCapabilities;
        }
        return rendererCapabilities;
    }

    public Book getBook() {
        return book;
    }

    /**
     * Always returns null, so callers get no screen image from this controller.
     */
    public ScreenImage captureScreenImage(final Viewport vp) {
        return null;
    }

    /**
     * Lifecycle callbacks in this class have empty bodies.
     */
    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }

    /**
     * The flag is ignored, so `setLayoutEnabled` has no effect either.
     */
    public void setPaused(final boolean paused) {
    }

    public PositionFactory getPositionFactory() {
        return positionFactory;
    }

    @Override
    public ReaderSDK getReaderSdk() {
        return readerSdk;
    }

    public ReaderContentSDK getContentSdk() {
        return contentSdk;
    }

    public AnnotationProvider getAnnotationProvider() {
        return annotationProvider;
    }

    public HTMLCoverView getCoverView() {
        return coverView;
    }

    /**
     * Each call returns a new `FontPreferences`, and the context argument is not used.
     */
    public DataStoreObject createDataStoreObject(final Object context) {
        return new FontPreferences();
    }

    public String getKey() {
        return "font.prefs";
    }

    /**
     * Returns null; this factory holds no stored values of its own, and `loadStoredValues`
     * discards its input.
     */
    public HashMap getStoredValues() {
        return null;
    }

    public void loadStoredValues(final HashMap values) {
        // no-op
    }

    /**
     * The two int arrays are flattened from the layout settings' word spacing table on the first
     * call, and later calls reuse them.
     */
    public int[] getWordSpacings() {
        if (defaultIntValues == null) {
            defaultIntValues = UIUtils.flatten((int[][]) readerSdk.getLayoutSettings().getWordSpacingTable());
            cjkIntValues = UIUtils.flatten((int[][]) readerSdk.getLayoutSettings().getWordSpacingTable());
        }

        // Books in Chinese, Japanese or Korean use their own values
        if (book != null) {
            // The metadata language decides the table: a non-empty match against "zh,ja,ko"
            // selects the CJK values.
            final String language = book.getMetadata().getLanguage(true);
            if (cjkLanguageMatcher.findMatch(language).length() > 0) {
                return cjkIntValues;
            } else {
                return defaultIntValues;
            }
        }

        // With no book open, the default values are returned.
        return defaultIntValues;
    }

    public float[] getWordSpacingFactors() {
        if (defaultFloatValues == null) {
            // Default and CJK factors come from separate layout settings getters and are cached
            // together.
            defaultFloatValues = readerSdk.getLayoutSettings().getWordSpacingFactors();
            cjkFloatValues = readerSdk.getLayoutSettings().getCjkWordSpacingFactors();
        }

        // Books in Chinese, Japanese or Korean use their own values
        if (book != null) {
            final String language = book.getMetadata().getLanguage(true);
            if (cjkLanguageMatcher.findMatch(language).length() > 0) {
                return cjkFloatValues;
            } else {
                return defaultFloatValues;
            }
        }

        return defaultFloatValues;
    }

    /**
     * Valid only while a book is open, since `bookView` is null otherwise.
     */
    public int[] getPageOffsets() {
        return bookView.getPageOffsets();
    }

    /**
     * Package-private, so only classes in this package can reach the shared cover art factory.
     */
    CoverArtImageFactory getCoverArtFactory() {
        return coverArtImageFactory;
    }

    public BookCacher createBookCacher(String bookPath, ReaderSDK sdk) {
        return new HTMLBookCacher(bookPath, sdk);
    }

    /**
     * Constant cache version reported for books cached by `HTMLBookCacher`.
     */
    public int getCacheVersion() {
        return 1;
    }

    /**
     * One footer handler is created lazily and kept for the life of the controller.
     */
    public IFooterDrawActionHandler getFooterDrawHandler() {
        if (footerDrawHandler == null) {
            footerDrawHandler = new HTMLFooterDrawHandler();
        }
        return footerDrawHandler;
    }

    /**
     * Returns up to two paths, always in this order: the book file first, then its appended-page
     * file. For example, if only the appended-page file exists, the list holds just that one path.
     */
    public List findExistingFiles(String bookPath) {
        List<String> existingFiles = new ArrayList<String>(defaultSpreadCount);
        if (FileUtils.fileExists(bookPath)) {
            existingFiles.add(bookPath);
        }
        String appendedPageFile = FileNameGenerator.getAppendedPageFileName(bookPath);
        if (FileUtils.fileExists(appendedPageFile)) {
            existingFiles.add(appendedPageFile);
        }
        return existingFiles;
    }

    /**
     * Built on first use with the current SDK and reset to null by `closeBook`.
     */
    public FixedFormatController getFixedFormatController() {
        if (fixedFormatController == null) {
            fixedFormatController = new HTMLFixedFormatController(readerSdk, this);
        }

        return fixedFormatController;
    }

    public String getDefaultFontName() {
        return HTMLBookConstants.AZW3F_EXTENSION;
    }

    public String getDefaultFontFamily() {
        return HTMLBookConstants.AZW3R_EXTENSION;
    }

    // BookController's members under this controller's names.
    public void attachSdk(ReaderSDK sdk, ReaderContentSDK contentSdk) { init(sdk, contentSdk); }
    /**
     * The alias methods below forward to the controller's own methods with the same arguments.
     */
    public ReaderContentSDK getReaderContentSdk() { return getContentSdk(); }
    public ScreenImage createScreenImage(Viewport viewport) { return captureScreenImage(viewport); }
    public boolean openBookAt(Book book, String bookId, Position position) throws BookException { return openBook(book, bookId, position); }
    public RendererCapabilities getRendererCapabilitiesFor(Book book) { return getRendererCapabilities(book); }
    /**
     * Enabling layout maps to "not paused".
     */
    public void setLayoutEnabled(boolean layoutEnabled) { setPaused(!layoutEnabled); }
    /** How long the book is: its length in positions (reflowed text has no fixed pages). */
    public int getPageCount() { return getBook() == null ? 0 : getBook().getBookLength(); }
    /** Lays the current page out again at the current position. */
    public void reloadBook() { getNavigator().refreshLayout(); }
    /** Reader state lives in the data stores the SDK saves and restores. */
    public void saveState() { }
    /**
     * Like `saveState`, this method does no work; the SDK handles reader state through the
     * registered data stores.
     */
    public void restoreState() { }
}
