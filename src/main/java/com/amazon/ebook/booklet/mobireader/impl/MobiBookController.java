/*
 * Connects Mobi books to the reader SDK. It creates MobiBook objects with a main and a preview
 * view manager, opens them at a given or saved position, turns open failures into BookException
 * codes, and tears the book down again on close. The current book, the lazily built view, the PBP
 * utilities and the prelayout delay are shared state, and most mutating methods guard them with
 * one ReentrantLock. Because that lock is reentrant, loadBook can call applyViewSettings,
 * gotoPosition2 and closeBook while it already holds it. Callers run the constructor, then
 * initialize, then createBook, openBook and closeBook; prelayout work from the main view manager
 * runs on other threads and takes the lock only through tryLock.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.mobireader.impl.drawing.AWTFontFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.AWTImageFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.CoverArtImageFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.GraphicsFactory;
import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPGraphics;
import com.amazon.ebook.booklet.mobireader.impl.drawing.PBPUtilities;
import com.amazon.ebook.booklet.mobireader.impl.filesystem.FileSystemImpl;
import com.amazon.ebook.booklet.mobireader.impl.filesystem.MobiFileSystem;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.Dictionary;
import com.amazon.ebook.booklet.reader.sdk.exception.BookInvalidException;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.internal.ScreenImage;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.security.ReaderSecurity;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.profile.Profile;
import com.mobipocket.common.library.reader.BookItem;
import com.mobipocket.common.library.reader.BookManager;
import com.mobipocket.common.library.reader.BookViewManager_Amazon;
import com.mobipocket.common.library.reader.IndexItem;
import com.mobipocket.common.library.reader.InvalidBookException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Mobi BookViewer
 *
 */

public class MobiBookController extends BookController {

    /**
     * Shared by every instance and used by the prelayout runnable, the table listener and all
     * error paths below.
     */
    static final Log LOG = Log.getLogger("MobiBookViewer");

    private AWTImageFactory imageFactory = null;
    private MobiFileSystem fileSystem = null;
    private PBPGraphics graphics = null;
    private AWTFontFactory fontFactory = null;
    private CoverArtImageFactory coverArtImageFactory = null;
    private BookManager bookManager = null;
    private ReaderSecurity security = null;
    private MobiBook book = null;
    /**
     * Set by the table-limit listener in the main view manager; closeBook reads it to decide
     * whether to request a garbage collection after clearing the book cache.
     */
    private boolean tableLimitReached;
    private MobiPositionFactory positionFactory = null;
    /**
     * Built with this controller at construction and returned as the annotation provider; no other
     * code here calls into it.
     */
    private final MobiLegacyProvider legacyProvider = new MobiLegacyProvider(this);

    //internal views
    private MobiBookNavigator navigator;
    /**
     * Built lazily by getView and set back to null by closeBook, so the next open builds a fresh
     * view.
     */
    private MobiBookView view;

    /**
     * Built once in initialize and handed out for every book, whatever book is passed to
     * getRendererCapabilities.
     */
    private RendererCapabilities rendererCapabilities;
    ReaderSDK readerSDK = null;
    private ReaderContentSDK readerContentSDK = null;
    private MobiBookCoverView coverView = null;
    private MobiBookImageView imageView = null;

    /**
     * Public so code outside the controller can serialise with it; reentrant, so nested lock calls
     * from the same thread, such as loadBook calling closeBook, do not deadlock.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Static, so all controllers in the process share one link action handler.
     */
    private static final MobiElementLinkAction elementLinkAction = new MobiElementLinkAction();

    /**
     * Null while utilities are disabled; pauseUtilities and resumeUtilities only flip its active
     * flag and do nothing while it is null.
     */
    private PBPUtilities utilities;

    /**
     * A one-shot wait in milliseconds for the next prelayout run; that run resets it to 0, and
     * initialize also zeroes it.
     */
    long prelayoutDelay;

    /**
     * Chains through both private constructors, so a controller built this way gets a
     * MobiFontFactory and graphics from GraphicsFactory.
     */
    public MobiBookController() {
        this(new MobiFontFactory(true, true));
    }

    private MobiBookController(AWTFontFactory inFontFactory) {
        this(inFontFactory, GraphicsFactory.createGraphics());
    }

    /**
     * Builds only the objects that need no SDK; the image factory, security, navigator and views
     * wait for initialize, because they need the ReaderSDK or the font factory's graphics context.
     */
    private MobiBookController(AWTFontFactory inFontFactory, PBPGraphics inGraphics) {
        // Sets the Mobipocket library's own logger, which is separate from LOG.
        com.mobipocket.common.log.Log.setLogLevel(0);
        fileSystem = new MobiFileSystem(new FileSystemImpl());
        fontFactory = inFontFactory;
        graphics = inGraphics;
        // The book manager and every BookItem created later share this one file system wrapper.
        bookManager = new BookManager(fileSystem);
        positionFactory = new MobiPositionFactory();

    }

    /**
     * Must run before createBook, because the view managers built there take imageFactory and
     * security, which stay null until this method sets them.
     */
    public void initialize(final ReaderSDK readerSDK, final ReaderContentSDK readerContentSDK) {
        this.lock.lock();
        try {
            this.readerSDK = readerSDK;
            this.readerContentSDK = readerContentSDK;

            // The image factory draws through the font factory's graphics context, so text and
            // images share one context.
            imageFactory = new AWTImageFactory(fontFactory.getGraphicsContext());
            imageFactory.setEnabled(true);
            coverArtImageFactory = new CoverArtImageFactory();
            security = new ReaderSecurity(this.readerSDK);

            navigator = new MobiBookNavigator(this, fileSystem);

            //Book Content Capabilities
            rendererCapabilities = new MobiRendererCapabilities(this);

            imageView = new MobiBookImageView(this.readerSDK);
            coverView = new MobiBookCoverView(this.readerSDK, graphics, coverArtImageFactory);

            // Clears any delay set earlier so the first prelayout after initialisation does not
            // sleep.
            prelayoutDelay = 0;
        } finally {
            this.lock.unlock();
        }
    }

    public ReaderSDK getReaderSDK() {
        return readerSDK;
    }

    /**
     * Another name for getElementLinkAction; both return the same static handler.
     */
    public static MobiElementLinkAction getLinkActionHandler() {
        return getElementLinkAction();
    }

    public static MobiElementLinkAction getElementLinkAction() {
        return elementLinkAction;
    }

    // Screen images are not supported for Mobi books
    public ScreenImage getScreenImage(Viewport contentFrameViewport) {
        return null;
    }

    public BookNavigator getNavigator() {
        return navigator;
    }

    /**
     * Created on first use with the shared graphics and font and image factories;
     * applyViewSettings calls this during every load, which rebuilds the view after closeBook has
     * cleared it.
     */
    public BookView getView()  {
        if (view == null) {
            view = new MobiBookView(this, graphics, fontFactory, imageFactory);
        }
        return view;
    }

    /**
     * Also the failure path of loadBook. Any error while closing is logged and swallowed, while
     * the font language reset, the profiler dump and clearing the selection still run.
     */
    public void closeBook() {
        this.lock.lock();
        try {
            String bookName = null;
            // The title is read only when profiling is on, so the profiler line shows "close
            // book=null" otherwise.
            if (FrameworkUtil.isProfilingEnabled() && (this.book != null)) {
                bookName = book.getMetadata().getTitle();
            }
            Profiler profiler = new Profiler("MobiBookViewer.closeBook", LOG);
            try {
                book.closeBook();
                navigator.onBookClosed();
                view = null;
                book = null;
                // Drops whatever the book manager cached for the closed book before the next one
                // opens.
                bookManager.cache.clear();
                if (tableLimitReached) {
                    System.gc();
                }
            } catch (Throwable t) {
                LOG.error("close book exception ", t);
            }finally {
                // In the finally block so the font factory drops the book's language even when
                // closing threw.
                fontFactory.setLanguage(null);
                profiler.dump("close book=" + bookName);
            }
            // Runs after the inner try, so the selection is cleared even if book.closeBook failed.
            navigator.clearSelection();
        } finally {
            this.lock.unlock();
        }
    }

    public boolean openBook(Book ebook, String password, Position position) throws BookException {
        return openBook(ebook, password, position, false);
    }

    /**
     * Resolves a start point and delegates to loadBook. With a null position it falls back to the
     * book's last page read, if that is a MobiSerializedPosition. Example: no position and no last
     * page read give tagState null, tagPosition -1 and offset -1, so the book opens at its default
     * place.
     */
    public boolean openBook(Book ebook, String password, Position position, boolean isSample) throws BookException {
        this.lock.lock();
        try {
            // A null position also enters this branch, and the cast on the next line then yields
            // null.
            if ( (position == null) || (position instanceof MobiSerializedPosition) ) {
                MobiSerializedPosition mobiPosition = (MobiSerializedPosition) position;
                if (mobiPosition == null) {
                    // A last-read position of another type is logged and ignored, leaving the -1
                    // defaults in place.
                    LastPageRead lastPageRead = ebook.getLastPageRead();
                    if (lastPageRead != null) {
                        Position recoveredPosition = lastPageRead.getPosition();
                        if (recoveredPosition instanceof MobiSerializedPosition) {
                            mobiPosition = (MobiSerializedPosition)recoveredPosition;
                        }
                        else {
                            LOG.error("Attempting to load book to invalid Position type");
                        }
                    }
                }
                // The -1 defaults tell loadBook that no tag position is known.
                byte[] tagState = null;
                int tagPosition = -1;
                int offset = -1;
                if (mobiPosition != null) {
                    tagState = mobiPosition.getTagState();
                    tagPosition = mobiPosition.getTagNumber();
                    offset = mobiPosition.getTagOffset();
                }
                return loadBook(ebook, tagState, tagPosition, offset, isSample);
            }
            LOG.warning("Attempting to open book using invalid Position type");
            // Other position types are treated as MobiPosition and opened by tag position alone,
            // with no tag state and offset -1.
            return loadBook(ebook, null, ((MobiPosition)position).getTagPosition(), -1, isSample);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Moves the current view manager to an absolute position; loadBook uses it when the scrubber
     * open did not restore the position itself.
     */
    protected void gotoPosition2(int position) {
        this.lock.lock();
        try {
            book.getCurrentViewManager().gotoPosition(position);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Every return and throw inside the try leaves opened false, so the finally block calls
     * closeBook and undoes a partial open. A null book returns before that try, so it skips the
     * cleanup.
     */
    private boolean loadBook(Book ebook, final byte[] tagState, final int tagPosition, final int offset, boolean isSample) throws BookException {
        this.lock.lock();
        try {
            boolean opened = false;
            // Returns before this.book is replaced, so the previously open book stays current.
            if (ebook == null) {
                LOG.error("open Book failed book is null");
                return false;
            }
            // The book and its language are set first, because applyViewSettings and the font
            // factory read them before the content opens.
            this.book = (MobiBook) ebook;
            String lang = this.book.getMetadata().getLanguage(true);
            fontFactory.setLanguage(lang);
            // Pushes the SDK's layout, font family, font size and a fixed orientation of 1 into
            // the view before any layout happens.
            applyViewSettings();
            Profiler profiler = new Profiler("", LOG);
            profiler.mark();
            // Reactivates PBP utilities that pauseUtilities may have turned off.
            resumeUtilities();
            profiler.dump("pausePrelayout took");
            try {
                if (!(ebook instanceof MobiBook)) {
                    LOG.error("not a Mobi book");
                    return false;
                }

                profiler.mark();
                // Opens through the book's scrubber path with the resolved tag state and offsets;
                // a false result means the saved position was not restored.
                boolean success = this.book.openScrubberBook(((MobiBook) ebook).getBookItem(), tagState, tagPosition, offset);
                this.book.initStartReadingLocation();
                // On failure the navigator stops trusting the user position, so a later navigation
                // does not reuse the stale one.
                if (!success) {
                    navigator.setUseUserPosition(false);
                }
                // Example: with tagPosition 1200 and a failed restore, the view jumps to 1200;
                // with tagPosition -1, or after a successful restore, the viewport is only
                // invalidated so it repaints where the book already is.
                if (!success && (tagPosition > -1)) {
                    gotoPosition2(tagPosition);
                } else {
                    navigator.invalidateViewport();
                }
                profiler.dump("viewManager.openBook took");
                profiler.mark();
                // Hook for subclasses; empty here, and also called after opening an index item.
                afterBookOpened((MobiBook) ebook);
                profiler.dump("initializeAfterOpenBook took");

                readerSDK.getReaderUI().refresh();
                opened = true;
            } catch (InvalidBookException e) {
                String message = e.getMessage();
                int type;
                // Maps the library's message strings to ReaderException codes; an unrecognised
                // message becomes INVALID_BOOK and is logged with its stack trace.
                if (InvalidBookException.INCORRECT_PID.equals(message)) {
                    LOG.error("incorrect PID");
                    type = ReaderException.INCORRECT_PID;
                } else if (InvalidBookException.INCORRECT_PASSWORD.equals(message)) {
                    LOG.error("incorrect password");
                    type = ReaderException.INCORRECT_PASSWORD;
                } else if (InvalidBookException.INCORRECT_SECURITY.equals(message)) {
                    LOG.error("incorrect security");
                    type = ReaderException.SECURITY_ERROR;
                } else {
                    LOG.error("invalid book", e);
                    type = ReaderException.INVALID_BOOK;
                }
                throw new BookException(type, e);
            } catch (RuntimeException e) {
                LOG.error("runtime error", e);
                BookException bookException = new BookException(ReaderException.SECURITY_ERROR, e);
                Map details = new HashMap();
                details.put(MetricsIdentifiers.BOOK_TYPE, "MOBI7");
                if (ebook != null && ebook.getMetadata() != null) {
                    details.put(MetricsIdentifiers.ASIN, ebook.getMetadata().getASIN());
                }
                bookException.setMetadata(details);
                throw bookException;
            } finally {
                // Also runs on the early "not a Mobi book" return and on both exception paths,
                // since opened is set to true only as the last step of the try.
                if (!opened) {
                    LOG.error("open book failed");
                    closeBook();
                }
            }
            return opened;
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * An InvalidBookException is logged and swallowed, leaving the book open. Any other failure
     * marks the view manager as not loaded and is rethrown wrapped in a RuntimeException.
     */
    public void openIndexItem(IndexItem indexItem) {
        this.lock.lock();
        try {
            book.getCurrentViewManager().openIndexItem(indexItem);
            afterBookOpened((MobiBook)getBook());
        } catch (InvalidBookException e) {
            LOG.error("Open item failure: " + indexItem.getTitle(), e);
        } catch (Throwable e) {
            LOG.error("Open item failure: " + indexItem.getTitle(), e);
            book.getCurrentViewManager().setLoaded(false);
            throw new RuntimeException(e);
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Empty by default; runs under the lock after a book or index item has opened, so an override
     * may touch the controller's state.
     */
    protected void afterBookOpened(MobiBook ebook) { }

    public int getContentLanguage() {
        this.lock.lock();
        try {
            return book.getCurrentViewManager().getContentLanguage();
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * The main view manager comes from getViewManager when a book is already open, so the new
     * MobiBook then reuses that book's current manager; a preview manager is always newly built.
     * An InvalidBookException from BookItem becomes BookInvalidException.
     */
    public Book createBook (String fileName, BookStateManager bookProperties, Profile profile) throws BookException {
        this.lock.lock();
        try {
            BookItem bookItem = new BookItem(fileName, fileSystem);
            PerformanceLog.mark("MobiBookController_newBookItem");
            MobiBook mobiBook = new MobiBook(bookItem, bookProperties, createMainViewManager(), createPreviewViewManager(), bookManager, fileSystem, this, profile);
            PerformanceLog.mark("MobiBookController_newMobiBook");
            return mobiBook;
        } catch (InvalidBookException e) {
            throw new BookInvalidException(e);
        } finally {
            this.lock.unlock();
        }
    }

    public Book getBook() {
        return book;
    }

    public void reset() {}

    /**
     * The argument is ignored, and the result is null until initialize has run.
     */
    public RendererCapabilities getRendererCapabilities(Book book) {
        return rendererCapabilities;
    }

    public Dictionary getDictionary() {
        return null;
    }

    /**
     * Turns the PBP utilities on or off for the current book's view manager. With no book open
     * there is no manager to switch, and nothing changes.
     */

    public void setUtilitiesEnabled(boolean enabled) {
        if (book != null) {
            enableUtilities(enabled, book.getCurrentViewManager());
        }
    }

    /**
     * Checks the manager before taking the lock. Each enable makes a new PBPUtilities, and
     * disabling hands null to the renderer.
     */
    private void enableUtilities(final boolean enabled, final BookViewManager_Amazon bookViewManager) {
        if (bookViewManager == null) {
             throw new IllegalArgumentException("BookViewManager_Amazon cannot be null");
        }
        this.lock.lock();
        try {
            if (enabled) {
                utilities = new PBPUtilities(readerSDK);
            } else {
                utilities = null;
            }
            bookViewManager.renderer.setUtilities(utilities);
        } finally {
             this.lock.unlock();
        }
    }

    /**
     * Not locked; the prelayout runnable reads the field and then resets it to 0.
     */
    public void setPrelayoutDelay(long prelayoutDelay) {
        this.prelayoutDelay = prelayoutDelay;
    }

    /**
     * Only deactivates the existing utilities; unlike setUtilitiesEnabled(false), it leaves them
     * installed on the renderer.
     */
    public void pauseUtilities() {
        this.lock.lock();
        try {
            if (utilities != null) {
                utilities.setActive(false);
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * loadBook calls this on every open.
     */
    public void resumeUtilities() {
        this.lock.lock();
        try {
            if (utilities != null) {
                utilities.setActive(true);
            }
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Returns null and logs an error when no book is open; createMainViewManager relies on that
     * null to build a new manager.
     */
    public BookViewManager_Amazon getViewManager() {
        if (book == null) {
            LOG.error("Attempting to get BookViewManager_Amazon when current book is null!");
            return null;
        }
        return book.getCurrentViewManager();
    }

    /**
     * Reuses the open book's manager if there is one. Otherwise it builds a manager with
     * application commands, a table-limit listener and a prelayout runnable factory, then sets the
     * renderer to zero margins, insets and indent, with prelayout on and a limit of 40.
     */
    private BookViewManager_Amazon createMainViewManager() {
        BookViewManager_Amazon viewManager = getViewManager();
        if (viewManager != null) {
            return viewManager;
        }

        viewManager = BookViewManager_Amazon.create(fileSystem, fontFactory, imageFactory, security,
                new MobiApplicationCommands(this), null,
                new BookViewManager_Amazon.TableLimitListener()
                {
                    // One profiler per view manager, marked at each table start and dumped at its
                    // end along with the parsed size.
                    final Profiler tableLimitProfiler = new Profiler("HTMLTableLimit", LOG);
                    int tableSize = 0;

                    public void onTableStart()
                    {
                        tableSize = 0;
                        tableLimitProfiler.mark();
                    }

                    public void onTableEnd()
                    {
                        tableLimitProfiler.dump("MOBI createMainFrame() tableFound=" + tableLimitReached
                            + ",tableSizeParsed=" + tableSize);
                    }

                    // Records the size for the onTableEnd log and sets the controller flag that
                    // closeBook reads.
                    public void onTableParsed(boolean hitLimit, int curSize)
                    {
                        this.tableSize = curSize;
                        tableLimitReached = tableLimitReached | true;

                        if (hitLimit) {
                            try {
                                LOG.info("table limit reached");
                            } catch (Throwable t) {}
                        }
                    }
                },
                new BookViewManager_Amazon.PrelayoutRunnableFactory()
                {
                    // Wraps each prelayout task the view manager schedules, so the controller's
                    // delay and lock apply to it.
                    public Runnable create(final Runnable runnable)
                    {
                        return new Runnable() {
                            @Override
                            public void run() {
                                Profiler profiler = new Profiler("Mobi_Prelayout", Profiler.PERFORMANCE_LOG);
                                // Example: after setPrelayoutDelay(500), the next run sleeps 500
                                // ms and the assignment below clears the delay; a retried run then
                                // starts at once.
                                if (prelayoutDelay > 0) {
                                    try {
                                        Thread.sleep(prelayoutDelay);
                                    } catch (InterruptedException ie) {
                                        LOG.warning("Sleep in prelayout thread interrrupted");
                                    }
                                }
                                prelayoutDelay = 0;
                                // tryLock keeps this thread from blocking while another thread,
                                // such as one opening or closing a book, holds the controller
                                // lock.
                                if (lock.tryLock()) {
                                    try {
                                        runnable.run();
                                    } finally {
                                        lock.unlock();
                                    }
                                } else {
                                    // lock is busy: retry this whole prelayout task on a new thread
                                    final Runnable prelayout = this;
                                    readerSDK.invokeLater(new Runnable() {
                                        @Override
                                        public void run() {
                                            new Thread(prelayout).start();
                                        }
                                    });
                                }
                                profiler.dump();
                            }
                        };
                    }
                });

        // Margins, insets and indent are zeroed here and the same is done for the preview manager,
        // so both managers lay text out alike.
        viewManager.renderer.setMargins(0, 0);
        viewManager.renderer.getInsets().setTop(0);
        viewManager.renderer.getInsets().setBottom(0);
        viewManager.renderer.setIndent(0);

        // Prelayout is switched on explicitly only for the main manager; the preview manager below
        // sets the limit but leaves enablement at the library default.
        viewManager.renderer.setPrelayoutEnabled(true);
        viewManager.renderer.setPrelayoutLimit(40);

        // disable automatic hinting
        viewManager.fontEngine.setAutoHinting(false);

        // Installs fresh utilities on this manager before it is handed to the book.
        enableUtilities(true, viewManager);

        return viewManager;
    }

    /**
     * Built with no application commands, table-limit listener or prelayout factory, and with no
     * utilities installed; each createBook call makes a new one.
     */
    private BookViewManager_Amazon createPreviewViewManager() {
        final BookViewManager_Amazon viewManager = BookViewManager_Amazon.create(fileSystem, fontFactory, imageFactory,
                security, null, null, null, null);
        viewManager.renderer.setMargins(0, 0);
        viewManager.renderer.getInsets().setTop(0);
        viewManager.renderer.getInsets().setBottom(0);
        viewManager.renderer.setIndent(0);
        viewManager.renderer.setPrelayoutLimit(40);
        // disable automatic hinting
        viewManager.fontEngine.setAutoHinting(false);
        return viewManager;
    }

    public MobiFileSystem getFileSystem() {
        return fileSystem;
    }

    public BookManager getBookManager () {
        return bookManager;
    }

    /**
     * apply view settings like layout, font, font size and orientation to viewer
     */
    private void applyViewSettings() {
        this.lock.lock();
        try {
            // getView may create the view here, which is how a view cleared by closeBook comes
            // back before the next open.
            MobiBookView bookView = (MobiBookView) getView();
            ReaderUI settings = readerSDK.getReaderUI();
            // The false passed to each setter here appears to hold back immediate relayout while
            // several settings change together.
            bookView.setLayout(settings.getLayout(), false);
            settings.refresh();
            // font type
            if (settings.getFontFamily().startsWith("user_")) {
                // sideloaded font not supported by Mobi7, so switching font
                settings.setFontFamily(settings.getLastSystemFont(), false);
                // The SDK setting and the view both switch to the last system font, and the
                // font-changed flag is raised so other readers of the SDK settings see that the
                // font was replaced.
                bookView.setFontFamily(settings.getLastSystemFont(), false);
                settings.setFontChanged(true);
                if (Log.isDebugEnabled()) {
                    LOG.debug("FONTMENU - Sideloaded Font selected but not supported by Mobi7, chg to last sys font = "
                            + settings.getLastSystemFont());
                }
            } else {
                bookView.setFontFamily(settings.getFontFamily(), false);
            }
            // font size
            bookView.setFontSize(settings.getFontSize(), false);
            // orientation
            bookView.setOrientation(1, false);
        } finally {
            this.lock.unlock();
        }
    }

    public MobiBookImageView getImageView() {
        return imageView;
    }

    public MobiBookCoverView getCoverView() {
        return coverView;
    }

    public PositionFactory getPositionFactory() {
        return positionFactory;
    }

    public PageNumberManager getPageNumberManager() {
        return readerSDK.getPageNumberManager();
    }

    public AnnotationProvider getAnnotationProvider() {
        return legacyProvider;
    }

    public int[] getFontSizes() {
        return fontFactory.getFontSizes();
    }

    public float[] getFontScales() {
        return fontFactory.getFontScales();
    }

    /**
     * Reads the view built by getView; after closeBook, and before any open, view is null.
     */
    public int[] getPageOffsets() {
        return view.getPageOffsets();
    }

    public ReaderContentSDK getContentSDK() {
        return readerContentSDK;
    }

    CoverArtImageFactory getCoverArtImageFactory() {
        return coverArtImageFactory;
    }

    /**
     * A fixed 0 for this renderer.
     */
    public int getRendererVersion() {
        return 0;
    }

    public String getBookmarkExtension() {
        return ".mbs";
    }

    public String getPositionFileExtension() {
        return ".mbp1";
    }

    // BookController's members under this controller's names.
    public void attachSdk(ReaderSDK sdk, ReaderContentSDK contentSdk) { initialize(sdk, contentSdk); }
    public ReaderSDK getReaderSdk() { return getReaderSDK(); }
    public ReaderContentSDK getReaderContentSdk() { return getContentSDK(); }
    public BookView getBookView() { return getView(); }
    public ScreenImage createScreenImage(Viewport viewport) { return getScreenImage(viewport); }
    public boolean openBookAt(Book book, String password, Position position) throws BookException { return openBook(book, password, position); }
    public RendererCapabilities getRendererCapabilitiesFor(Book book) { return getRendererCapabilities(book); }
    /**
     * Switches PBP utilities through setUtilitiesEnabled, so with no book open it does nothing.
     */
    public void setLayoutEnabled(boolean layoutEnabled) { setUtilitiesEnabled(layoutEnabled); }
    /** How long the book is: its length in positions (reflowed text has no fixed pages). */
    public int getPageCount() { return getBook() == null ? 0 : getBook().getBookLength(); }
    /** Lays the current page out again at the current position. */
    public void reloadBook() { getNavigator().refreshLayout(); }
    /** Reader state lives in the data stores the SDK saves and restores. */
    public void saveState() { }
    /**
     * Empty, like saveState.
     */
    public void restoreState() { }
}
