/*
 * Acts as the book controller for one book format: it builds the book object, opens it either
 * through a fixed-format controller or through its own navigator and view, and tears that per-book
 * state down on close. init has to run first, since it stores the SDKs and registers this object
 * with the SDK registry; openBook then fills book, bookView, navigator and the container list, and
 * closeBook closes them and sets them back to null. For generic or enhanced fixed layouts,
 * openBook swaps in an EnhancedPositionManager, and possibly its progress provider, and closeBook
 * puts the earlier ones back. The rest supplies font size tables, renderer capabilities, search
 * highlight merging, native security queries and a renderer justification flag received over LIPC.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.mobireader.impl.drawing.CoverArtImageFactory;
import com.amazon.ebook.booklet.reader.impl.position.EnhancedPositionManager;
import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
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
import com.amazon.ebook.booklet.reader.sdk.content.ITableViewer;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.AnnotationProvider;
import com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.YJGenericFixedLayoutDataV3Factory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.event.ReaderGlobalStateHandler;
import com.amazon.ebook.booklet.reader.sdk.internal.BookController;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.internal.ScreenImage;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.provider.ChromeProgressProvider;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.LanguageUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.booklet.yjreader.impl.ondemand.OnDemandAssetDownloadManager;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.lipc.LipcEvent;
import com.amazon.kindle.util.lipc.LipcEventListener;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcService;
import com.amazon.yjreadersdk.BookSecurity;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.IBookSecurity;

import java.awt.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Besides being the book controller, it is the DataStoreFactory that yields FontPreferences under
 * "font.prefs", the global state handler whose loadData loads the fixed-layout stores, and the
 * LIPC listener for the renderer's justification flag.
 */
public class YJBookController extends BookController implements DataStoreFactory, ReaderGlobalStateHandler, LipcEventListener
{
    private static final Log LOG = Log.getLogger("YJBookController");

    /**
     * Set by openBook and nulled by closeBook; getFontSizeMapping and getRendererCapabilities fall
     * back to defaults when it is null.
     */
    private YJBook book;
    private YJBookNavigator navigator;
    private YJRendererCapabilities rendererCapabilities;
    /**
     * Built lazily on the first fixed-format request and keyed by fixed layout type; key 1 is
     * always put, key 2 only when generic fixed layout is supported.
     */
    private HashMap<Integer, YJFixedLayoutRendererCapabilities> fixedLayoutCapabilities = null;
    /**
     * Compared with the book's fixed layout type; it selects the generic data store name and, with
     * the enhanced-layout flag, the position manager swap.
     */
    private static final int GENERIC_LAYOUT_TYPE = 2;
    private YJBookView bookView;
    private YJPositionFactory positionFactory;
    private YJCoverView coverView;
    private YJFootNoteDecorator footNoteDecorator;
    private ReaderSDK readerSDK;
    private ReaderContentSDK readerContentSDK;
    private CoverArtImageFactory coverArtImageFactory;
    private OnDemandAssetDownloadManager assetDownloadManager;
    /**
     * Made once with the controller and never replaced by openBook or closeBook, so every book
     * opened here shares it.
     */
    private final AnnotationProvider annotationProvider = new YJLegacyProvider();
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.resources.ReaderResources";
    private ITableViewer tableViewer;
    private FixedFormatController fixedFormatController;
    /**
     * Container paths of the open book, rebuilt by openBook and extended by addDocument; closeBook
     * clears it rather than dropping it.
     */
    private List<String> documents;
    /**
     * Starts true and changes only in onLipcEvent.
     */
    private boolean renderJustificationAllowed = true;
    /**
     * Cache for getFontSizeMenu, so the bundle list is reduced once per controller.
     */
    private int[] fontMenuSizes;
    private boolean debug = false;
    /**
     * These ramp files are read only while debug is set.
     */
    private final static String FONT_RAMP_PATH = "/mnt/us/CONTENT_FONT_RAMP";
    private final static String CJK_FONT_RAMP_PATH = "/mnt/us/CONTENT_CJK_FONT_RAMP";
    private final static String INDIC_FONT_RAMP_PATH = "/mnt/us/CONTENT_INDIC_FONT_RAMP";
    /**
     * Holds what readerSDK.setPositionManager returned when the enhanced manager went in;
     * closeBook hands it back to the SDK.
     */
    private PositionManager positionManager = null;
    /**
     * Settings provider that was active before the enhanced position manager took over progress;
     * left null when no swap happened, and then closeBook does not touch the provider.
     */
    private ChromeProgressProvider chromeProgressProvider = null;

    /**
     * Only the reflowable capabilities and the position factory are made here; everything that
     * needs the SDK waits for init.
     */
    public YJBookController()
    {
        this.rendererCapabilities = new YJRendererCapabilities(this);
        this.positionFactory = new YJPositionFactory();
    }

    @Override
    public Book createBook(String extractedDirPath, BookStateManager fileManager, Profile profile) throws BookException
    {
        YJBook tempBook = new YJBook(fileManager, this, profile, extractedDirPath);
        return tempBook;
    }

    public boolean openBook(Book book, String bookPath, Position startPosn) throws BookException
    {
        this.book = (YJBook) book;
        bookView = new YJBookView((YJBook) book, this);

        // Start position fallback order: the argument, then the last page read, then the book's
        // start below.
        if (startPosn == null)
        {
            LastPageRead last = book.getLastPageRead();
            if (last != null)
            {
                startPosn = last.getPosition();
            }
        }

        if (startPosn == null)
        {
            // in case last page read position was null, get the start position of the book
            startPosn = book.getStartPosition();
        }

        // Closes a controller left from an earlier book so getFixedFormatController below builds
        // one bound to this book instead of reusing the old one.
        releaseFormatController();

        if (documents != null)
        {
            documents.clear();
        }
        // Rebuilt from disk for each opened book; addDocument appends to this same list
        // afterwards.
        documents = listBookFiles(book.getPath());

        if (this.book.getBookInfo().isFixedFormat())
        {
            // for a fixed format book the page navigator is configured inside YJFixedFormatController
            navigator = (YJBookNavigator) getFixedFormatController().getBookNavigator();
            // The fixed-format path gives the start location to the controller; the other path
            // passes the position to the navigator.
            getFixedFormatController().setStartLocation(startPosn.getLocation());

            if (this.book.getBookInfo().getFixedLayoutType() == GENERIC_LAYOUT_TYPE || this.book.getBookInfo().isEnhancedLayout())
            {
                // The value setPositionManager returns is kept so closeBook can restore it.
                positionManager = readerSDK.setPositionManager(new EnhancedPositionManager(readerSDK));

                // Reset first so a provider saved for a previous book is not restored for this
                // one.
                chromeProgressProvider = null;
                // Only when the new position manager also provides chrome progress is the current
                // settings provider saved and replaced by it.
                if ((Object) readerSDK.getPositionManager() instanceof ChromeProgressProvider)
                {
                    chromeProgressProvider = readerSDK.getSettingsManager().getChromeProgressProvider();
                    readerSDK.getSettingsManager().setChromeProgressProvider((ChromeProgressProvider) (Object) readerSDK.getPositionManager());
                }
            }
            // Returns before registerLipcListener, so the justification listener is registered
            // only on the reflowable path.
            return true;
        }

        navigator = new YJBookNavigator(book, this);

        // Preferences are loaded first so the setters below read current values.
        readerSDK.getSettingsManager().loadFontPreferences();

        bookView.setLineSpacing(readerSDK.getSettingsManager().getLineSpacing(), true);
        bookView.setFontSizeIndex(readerSDK.getSettingsManager().getFontSizeIndex(), true);
        bookView.setFontFamily(readerSDK.getSettingsManager().getFontFamily(), true);

        // An active pinyin layer for this book decides the letter spacing; otherwise it is 1.
        PinyinLanguageLayer lPinyinLayer = Framework.getService(PinyinLanguageLayer.class);
        if (lPinyinLayer != null && lPinyinLayer.isActive(book))
        {
            bookView.setLetterSpacing(lPinyinLayer.getLetterSpacing(), true);
        }
        else
        {
            bookView.setLetterSpacing(1, true);
        }

        bookView.setJustification(readerSDK.getSettingsManager().getJustification(), true);

        // Books with a fixed font weight keep it; the bold setting is skipped for them.
        if (!this.book.getBookInfo().isFontWeightFixed())
        {
            bookView.setBoldIndex(readerSDK.getSettingsManager().getBoldIndex(), true);
        }

        // Called after every view setting above, so the navigator opens with all of them in place.
        navigator.openBookAt(FrameworkUtil.getViewport(readerSDK), startPosn);
        registerLipcListener();
        return true;
    }


    private void releaseFormatController()
    {
        // Does nothing when no controller exists.
        if (fixedFormatController != null)
        {
            fixedFormatController.close();
            fixedFormatController = null;
        }
    }

    @Override
    public void closeBook()
    {
        // Book info is still read below, so book is set to null only after the format-specific
        // closing.
        bookView.close();

        if (documents != null)
        {
            documents.clear();
        }

        if (this.book.getBookInfo().isFixedFormat())
        {
            getFixedFormatController().close();
            // Restores the position manager, and the progress provider when one was saved, that
            // openBook replaced.
            if (this.book.getBookInfo().getFixedLayoutType() == GENERIC_LAYOUT_TYPE || this.book.getBookInfo().isEnhancedLayout())
            {
                readerSDK.setPositionManager(positionManager);
                if(chromeProgressProvider != null)
                    readerSDK.getSettingsManager().setChromeProgressProvider(chromeProgressProvider);
            }
        }
        else
        {
            // For fixed-format books the navigator came from the fixed-format controller, closed
            // above, so only here is it closed directly.
            navigator.close();
        }

        book = null;
        navigator = null;
        bookView = null;
        fixedFormatController = null;

        // Cleaned up and dropped so the next getTableViewer call builds a viewer for the next
        // book.
        if (tableViewer != null)
        {
            tableViewer.cleanup();
        }
        tableViewer = null;
        // A LipcException here is only logged, so closing still completes.
        unregisterLipcListener();
    }

    public YJBookNavigator getNavigator()
    {
        return navigator;
    }

    public void setNavigator(YJBookNavigator navigator)
    {
        this.navigator = navigator;
    }

    /**
     * Must run before openBook, which calls readerSDK without a null check.
     */
    public void init(ReaderSDK readerSDK, ReaderContentSDK readerContentSDK)
    {
        this.readerSDK = readerSDK;
        this.readerSDK.getRegistry().addDataStoreFactory((DataStoreFactory) this);
        this.readerSDK.getRegistry().addGlobalStateHandler(this);
        this.readerSDK.getRegistry().addFixedLayoutDataFactory(new YJGenericFixedLayoutDataV3Factory());

        this.readerContentSDK = readerContentSDK;
        coverView = new YJCoverView(this);
        coverArtImageFactory = new CoverArtImageFactory();
        assetDownloadManager = new OnDemandAssetDownloadManager(this);
    }

    @Override
    public void loadData(State state)
    {
        // A null state is logged and ignored.
        if (state == null)
        {
            LOG.error("cannot load data from null state");
        }
        else
        {
            // The type-1 store always loads; the generic store only when generic fixed layout is
            // supported, the same condition getRendererCapabilities uses for key 2.
            this.loadDataStore(getDataStoreNameForType(1), state);

            if(ReaderUtils.isGenericFixedLayoutSupported())
                this.loadDataStore(getDataStoreNameForType(2), state);
        }
    }

    /**
     * A null book gets the same name as every non-generic layout.
     */
    public String getDataStoreName(Book book)
    {
        if (null == book)
        {
            return "fixed.layout.data.v3";
        }
        return getDataStoreNameForType(book.getBookInfo().getFixedLayoutType());
    }

    private String getDataStoreNameForType(int bLayoutType)
    {
        // Every type other than 2, type 1 included, maps to the plain fixed-layout store.
        if (bLayoutType == GENERIC_LAYOUT_TYPE)
            return "yjgeneric.fixed.layout.data.v3";
        else
            return "fixed.layout.data.v3";
    }

    @Override
    public BookView getBookView()
    {
        return bookView;
    }

    public RendererCapabilities getRendererCapabilities(Book book)
    {
        // Fixed-format books get capabilities per layout type; a null book, one without book info,
        // or a reflowable book gets the shared reflowable capabilities.
        if (book != null && book.getBookInfo() != null && book.getBookInfo().isFixedFormat())
        {
            if (fixedLayoutCapabilities == null)
            {
                // Double-checked creation, so concurrent first callers build the map once.
                synchronized (this)
                {
                    if (fixedLayoutCapabilities == null)
                    {
                        fixedLayoutCapabilities = new HashMap<Integer, YJFixedLayoutRendererCapabilities>(2);
                        fixedLayoutCapabilities.put(1, new YJFFMangaRendererCapabilities(this));
                        if(ReaderUtils.isGenericFixedLayoutSupported()) {
                            fixedLayoutCapabilities.put(2, new YJFFGenericRendererCapabilities(this));
                        }
                    }
                }
            }
            // The book's layout type is the key: type 1 gets the manga capabilities, type 2 the
            // generic ones.
            return fixedLayoutCapabilities.get(book.getBookInfo().getFixedLayoutType());
        }
        else
        {
            return this.rendererCapabilities;
        }
    }

    @Override
    public Book getBook()
    {
        return this.book;
    }

    public ScreenImage getScreenImage(Viewport vp)
    {
        // Returns null for every viewport; createScreenImage forwards here.
        return null;
    }

    public void onBookChangedA()
    {
    }

    public void onBookChangedB()
    {
    }

    public void onBookChangedC()
    {
    }

    public void onPageFlipChanged(boolean isFlipped)
    {
    }

    public PositionFactory getPositionFactory()
    {
        return positionFactory;
    }

    @Override
    public ReaderSDK getReaderSDK()
    {
        return readerSDK;
    }

    public ReaderContentSDK getReaderContentSDK()
    {
        return readerContentSDK;
    }

    @Override
    public AnnotationProvider getAnnotationProvider()
    {
        return annotationProvider;
    }

    public YJCoverView getCoverView()
    {
        return coverView;
    }

    @Override
    public DataStoreObject createDataStoreObject(Object arg0)
    {
        // The argument is ignored; every call returns a new FontPreferences, paired with the key
        // from getKey.
        return new FontPreferences();
    }

    @Override
    public String getKey()
    {
        return "font.prefs";
    }

    public HashMap getCustomData()
    {
        // no custom data
        return null;
    }

    public void setCustomData(HashMap arg0)
    {
        // no custom data

    }

    public int[] getFontSizeMenu()
    {
        if (null == fontMenuSizes)
        {
            ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
            // The bundle holds a list of size arrays and UIUtils.selectFontSizes reduces it to the
            // single menu array; its length is the expected ramp length in the debug readers
            // below.
            fontMenuSizes = UIUtils.selectFontSizes((int[][])resources.getObject("font.menu.size.list"));

        }
        return fontMenuSizes;
    }

    public float[] getFontSizeMapping()
    {
        // The Indic check comes before CJK, so a book flagged Indic uses the Indic table whatever
        // its language; with no book or no book info the default table is used.
        if (null != book && null != book.getBookInfo())
        {
            if (book.getBookInfo().isIndicLanguage())
            {
                return getIndicFontSizes();
            }
            else if (LanguageUtils.isCJKLanguage(book.getBookInfo().getLanguage(true)))
            {
                return getCjkFontSizes();
            }
        }
        return getFontSizes();
    }

    public float[] getFontSizes()
    {
        if (debug)
        {
            // With debug set, a ramp file with one value per menu size overrides the table; a null
            // or empty read falls back to the bundle.
            float[] fontMap = ReaderUtils.readFloatRamp(FONT_RAMP_PATH, getFontSizeMenu().length);
            if (fontMap != null && fontMap.length > 0)
                return fontMap;
        }

        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        return (float[]) resources.getObject("font.size.mapping");
    }

    public float[] getCjkFontSizes()
    {
        if (debug)
        {
            // Same debug override as getFontSizes, read from the CJK ramp path.
            float[] fontMap = ReaderUtils.readFloatRamp(CJK_FONT_RAMP_PATH, getFontSizeMenu().length);
            if (fontMap != null && fontMap.length > 0)
                return fontMap;
        }
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        return (float[]) resources.getObject("font.size.mapping.cjk");
    }

    public float[] getIndicFontSizes()
    {
        if (debug)
        {
            // Same debug override as getFontSizes, read from the Indic ramp path.
            float[] fontMap = ReaderUtils.readFloatRamp(INDIC_FONT_RAMP_PATH, getFontSizeMenu().length);
            if (fontMap != null && fontMap.length > 0)
                return fontMap;
        }
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        return (float[]) resources.getObject("font.size.mapping.indic");
    }

    CoverArtImageFactory getCoverArtFactory()
    {
        return coverArtImageFactory;
    }

    public int getLayoutMode()
    {
        return 4;
    }

    public BookCacher createBookCache(final String bookPath, final ReaderSDK readerSDK)
    {
        return new YJBookCache(bookPath, readerSDK);
    }

    public IFooterDrawActionHandler createFooterDrawHandler()
    {
        return new YJFooterDrawHandler();
    }

    public void onLinkSelected(Link link)
    {
        Position position = null;
        try
        {
            // The first on-screen element's position anchors the footnote decorator; on an empty
            // page index 0 throws and the position stays null.
            position = bookView.getCurrentScreenInfo().getElements()[0].getPosition();
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // if the current page is empty just leave the position as null
            LOG.warning("Exception while trying to get first element of the page", e);
        }

        // Each selected link replaces the decorator getFootNoteDecorator returns.
        footNoteDecorator = new YJFootNoteDecorator(readerSDK, link, position);
    }

    public YJFootNoteDecorator getFootNoteDecorator()
    {
        return footNoteDecorator;
    }

    public List<Rectangle> mergeSearchRectangles(List results)
    {
        // Expects SearchElement hits in order; an empty list yields an immutable empty list, and a
        // single hit yields its rectangles in their original order.
        if (results.isEmpty()) return Collections.emptyList();

        List<Rectangle> allRectangles = null;

        // A search hit may consist of several rectangles; the last rectangle of each hit is
        // merged with the rectangles of adjacent hits into combined highlight rectangles.

        SearchElement current = (SearchElement) results.get(0);
        Deque<Rectangle> deque = current.getRectangles();
        Rectangle mergedRectangle = deque.pollLast(); // taken out to be merged with the following hits
        Rectangle nextRectangle;
        // The first hit's earlier rectangles go straight into the result; only its last one stays
        // open for merging.
        allRectangles = new LinkedList<Rectangle>(deque);

        for (SearchElement next : (List<SearchElement>) results.subList(1, results.size()))
        {
            Deque nextDeque = next.getRectangles();
            nextRectangle = (Rectangle) nextDeque.pollLast();
            // A hit without rectangles is skipped and does not become current, so adjacency is
            // next checked against the last hit that had one.
            if (nextRectangle == null) continue;

            // Merging needs adjacent hits and an open rectangle; otherwise the open one is flushed
            // and the next hit's last rectangle becomes the open one.
            if (current.isAdjacentTo(next) && mergedRectangle != null)
            {
                if (isSameLine(current.element, next.element))
                {
                    // On the same line the open rectangle is stretched to the start of the next:
                    // with open x = 10 and next x = 40, the width becomes 30 and the height stays.
                    mergedRectangle.setSize(nextRectangle.x - mergedRectangle.x, mergedRectangle.height);
                    allRectangles.add(mergedRectangle);
                    mergedRectangle = nextRectangle;
                }
                else if (!nextDeque.isEmpty())
                {
                    // Across lines the open rectangle is united with the next hit's first
                    // rectangle: (10,0,20,10) joined with (25,12,35,10) gives one box from x 10 to
                    // 60 and y 0 to 22; that hit's middle rectangles go in unchanged.
                    mergedRectangle.add((Rectangle) nextDeque.pollFirst());
                    allRectangles.add(mergedRectangle);
                    allRectangles.addAll(nextDeque);
                    mergedRectangle = nextRectangle;
                }
                else
                {
                    // A next hit with one rectangle is absorbed into the open one, which stays
                    // open for more merging.
                    mergedRectangle.add(nextRectangle);
                }
            }
            else
            {
                if (mergedRectangle != null)
                {
                    allRectangles.add(mergedRectangle);
                }
                mergedRectangle = nextRectangle;
            }
            current = next;
        }
        // Flushes the last open rectangle so the final hit is kept.
        if (mergedRectangle != null)
        {
            allRectangles.add(mergedRectangle);
        }
        return allRectangles;
    }

    private boolean isSameLine(Element startElement, Element endElement)
    {
        // True only for vertical right-to-left text whose two elements sit at equal positions; any
        // other text always goes to the other branches.
        return readerSDK.getCurrentBook().hasVerticalText() && readerSDK.getCurrentBook().isRightToLeft() && startElement.getPosition().compareTo(endElement.getPosition()) == 0;
    }

    public List listBookFiles(String path)
    {
        // Order is book file, resource container, metadata container, then extra containers; the
        // first three are added only if they exist, the extra paths as YJFileUtil returns them.
        List bookFiles = new ArrayList();
        if (FileUtils.fileExists(path))
        {
            bookFiles.add(path);
        }
        File book = new File(path);
        String loc = YJFileUtil.getResourceContainerPath(book);
        if (FileUtils.fileExists(loc))
        {
            bookFiles.add(loc);
        }
        loc = YJFileUtil.getMetadataContainerPath(book);
        if (FileUtils.fileExists(loc))
        {
            bookFiles.add(loc);
        }
        bookFiles.addAll(YJFileUtil.getAdditionalContainerPaths(book));
        return bookFiles;
    }

    public synchronized void addDocument(boolean load, String path)
    {
        // A path already listed is skipped unless load is set, in which case it is appended and
        // attached again; the list update and the attach happen under the controller's lock.
        if ((documents != null && !documents.contains(path)) || load)
        {
            documents.add(path);
            YJRenderer.attachContainer(path);
        }
    }

    @Override
    public synchronized ITableViewer getTableViewer()
    {
        // Synchronized so two first callers cannot build two viewers; the instance lives until
        // closeBook cleans it up.
        if (tableViewer == null)
        {
            tableViewer = new YJTableViewer(getReaderSDK());
        }
        return tableViewer;
    }

    public FixedFormatController getFixedFormatController()
    {
        // Built for the current book field, so book must be set first, as openBook does;
        // releaseFormatController drops it between books.
        if (fixedFormatController == null)
        {
            fixedFormatController = new YJFixedFormatController(readerSDK, book, this);
        }
        return fixedFormatController;
    }

    // yj formats
    public String getFormatExtension()
    {
        return "yjf";
    }

    public String getRendererExtension()
    {
        return "yjr";
    }

    public boolean isRenderJustificationAllowed()
    {
        return this.renderJustificationAllowed;
    }

    private void registerLipcListener()
    {
        try
        {
            LipcService.getInstance().getDefaultSource()
                       .getTarget("com.torvolor.yjr")
                       .addLipcEventListener(this);
        }
        catch (LipcException e)
        {
            // A registration failure is logged with its error code and openBook still returns
            // true.
            LOG.logWithArgs(Log.LIPC_ERROR, new String[]{Integer.toString(e.getErrorCode())},
                  "Could not register for YJ Renderer events", e);
        }
    }

    private void unregisterLipcListener()
    {
        try
        {
            LipcService.getInstance().getDefaultSource()
                       .getTarget("com.torvolor.yjr")
                       .removeLipcEventListener(this);
        }
        catch (LipcException e)
        {
            LOG.logWithArgs(Log.LIPC_ERROR, new String[]{Integer.toString(e.getErrorCode())},
                  "Could not deregister YJ Renderer event listener", e);
        }
    }

    @Override
    public void onLipcEvent(final LipcEvent lipcEvent)
    {
        // Only yjJustify events with at least one argument count; "1" allows justification and any
        // other value turns it off.
        if (lipcEvent.getArgCount() > 0 && "yjJustify".equals(lipcEvent.getEventName()))
        {
            renderJustificationAllowed = "1".equals(lipcEvent.getArg(0));
            if (Log.isDebugEnabled()) LOG.debug("FONTMENU onLipcEvent isRenderJustificationAllowed = " + renderJustificationAllowed);
        }
    }

    public String [] getSupportedVoucherVersions()
    {
        String[] supportedVoucherVersions = null;
        IBookSecurity bookSecurity = null;
        try
        {
            // The native handle is disposed in finally once obtained; if either call throws
            // YJReaderSDKException, the method returns null.
            bookSecurity = BookSecurity.getNativeInstance();
            supportedVoucherVersions = bookSecurity.getSupportedVoucherVersions();

        }
        catch (YJReaderSDKException e)
        {
            LOG.error("error occurred while fetching supported Voucher versions");
        }
        finally
        {
            if(bookSecurity != null)
            {
                bookSecurity.dispose();
            }
        }

        return supportedVoucherVersions;
    }

    public boolean downloadAssets(String serialNumber, String nhAssetUrl, ArrayList<Position> assetPositions)
    {
        // Forwards to the asset manager's missing-asset check and returns its result unchanged.
        return assetDownloadManager.isAssetMissingForPositions(serialNumber, nhAssetUrl, assetPositions);
    }

    public long getNhVersion()
    {
        IBookSecurity bookSecurity = null;
        // Stays 0 when the native calls throw, so callers get 0 instead of an exception.
        long nhVersion = 0;
        try
        {
            bookSecurity = BookSecurity.getNativeInstance();
            nhVersion = bookSecurity.getVersion();
        }
        catch (YJReaderSDKException e)
        {
            LOG.error("error occurred while fetching nh versions");
        }
        finally
        {
            if(bookSecurity != null)
            {
                bookSecurity.dispose();
            }
        }

        return nhVersion;
    }

    @Override
    public BookNavigator getBookNavigator()
    {
        // Null before openBook and after closeBook.
        return getNavigator();
    }

    // BookController's members under this controller's names.
    public void attachSdk(ReaderSDK sdk, ReaderContentSDK contentSdk) { init(sdk, contentSdk); }
    public ReaderSDK getReaderSdk() { return getReaderSDK(); }
    public ReaderContentSDK getReaderContentSdk() { return getReaderContentSDK(); }
    /**
     * Always null, as getScreenImage is.
     */
    public ScreenImage createScreenImage(Viewport viewport) { return getScreenImage(viewport); }
    /**
     * Same start-position fallbacks and exceptions as openBook.
     */
    public boolean openBookAt(Book book, String bookPath, Position position) throws BookException { return openBook(book, bookPath, position); }
    public RendererCapabilities getRendererCapabilitiesFor(Book book) { return getRendererCapabilities(book); }
    /** Layout runs on each page turn. */
    public void setLayoutEnabled(boolean layoutEnabled) { }
    /** How long the book is: its length in positions. */
    public int getPageCount() { return getBook() == null ? 0 : getBook().getBookLength(); }
    /** Lays the current page out again at the current position. */
    public void reloadBook() { getNavigator().refreshLayout(); }
    /** Reader state lives in the data stores the SDK saves and restores. */
    public void saveState() { }
    /**
     * Does nothing, like saveState; stored values come back through loadData.
     */
    public void restoreState() { }

    /**
     * Reads the current book field, so with no book open it returns the reflowable capabilities.
     */
    public RendererCapabilities getBookCapabilities() { return getRendererCapabilities(book); }

    /** The fixed-format controller of a fixed-layout book (it also serves as its view). */
    public YJFixedFormatController getFixedLayoutController() { return (YJFixedFormatController) getFixedFormatController(); }

    /**
     * Returns RefreshController's shared instance; this controller keeps no reference to it.
     */
    public com.amazon.ebook.booklet.reader.sdk.ui.RefreshController getRefreshController() {
        return com.amazon.ebook.booklet.reader.sdk.ui.RefreshController.getInstance();
    }

    /** The data-table viewer of the book. */
    public ITableViewer getDataTablesUtil() { return getTableViewer(); }

    /**
     * Same duplicate and load rules as addDocument.
     */
    public void attachAsset(boolean load, String assetPath) { addDocument(load, assetPath); }
}
