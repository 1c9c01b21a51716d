/*
 * Collects the settings a renderer cache of an HTML book is built with: page size in pixels, start
 * offset, cache file path, content id, language, pinyin modes and the reader's font preferences.
 * The constructor only validates its inputs and captures the font preferences. initialize must run
 * next; it opens the book briefly to compute page size, language, start offset, content id and
 * pinyin modes, and closes it again in all cases. Until then getPosition returns 0 and getWidth
 * and getHeight throw on the unset screen size. Font values are read from the captured preferences
 * on each call and can be re-captured with refreshFontPreferences.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.languagelayer.PinyinLanguageLayer;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.CacheParamInvalidException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

public class HTMLCacheParams {

    protected final ReaderSDK sdk;
    protected final String bookPath;
    protected final String bookType;
    private FontPreferences fontPreferences;

    // properties initialized in constructor
    protected Position startPosition;

    private int position;
    private String cachedFilePath;
    private String contentId;
    private Dimension screenSize;
    /**
     * When true, computePageSize returns the whole screen with no margins removed.
     */
    private final boolean fullPage;
    private String languageCode;
    /**
     * Set as a side effect of getPageMargins, so they stay 0 for full-page params.
     */
    private int insetStart;
    private int insetEnd;

    /**
     * Offsets past the book's last offset are pulled back this far below it.
     */
    private static final int PAGE_OFFSET_STEP = 100;
    private static final Log LOG = Log.getLogger("HTMLCacheParams");

    // for constructing cache param string
    protected static final String PARAMETERS_HEADER = "[parameters]";
    protected static final String URI_PARAM = "uri=file://";
    protected static final String URI_FINAL_PARAM = "uri_final=file://";
    protected static final String CONTENT_URI_PARAM = "conturi=file://";
    protected static final String FORMAT_PARAM = "format=";
    protected static final String PID_PARAM = "pid=";
    protected static final String POSITION_PARAM = "position=";
    protected static final String HEIGHT = "height=";
    protected static final String WIDTH = "width=";
    private static final String DOCUMENTS_DIR = "/mnt/us/documents/";

    protected String fileName;

    /**
     * These defaults are kept unless a pinyin service supports the book, in which case initialize
     * replaces both with the service's modes.
     */
    protected int pinyinPrimary = 1;
    protected int pinyinSecondary = 0;

    /**
     * Both messages are only logged when info logging is enabled.
     */
    private static final LogMessage sampleOpenMessage =
            new LogMessage("sampleBookCurrentlyOpen",
                    new String[]{"cdeKey"});

    private static final LogMessage sampleFoundMessage =
            new LogMessage("sampleBookFound",
                    new String[]{"cdeKey", "sampleLpr"});


    // Used to check for CJK languages, which take their font sizes
    // from the reader UI instead of the book model
    private static final LookupMatcher cjkLanguageMatcher = new LookupMatcher(
            "zh,ja,ko");

    /**
     * Throws through Validate when the SDK or its reader UI is null or the path is empty; the book
     * itself is not opened here.
     */
    public HTMLCacheParams(String bookPath, ReaderSDK sdk,
            boolean fullPageSize, Position startPosition, String bookType) {
        this.sdk = sdk;
        Validate.notNull(this.sdk);
        this.bookPath = bookPath;
        Validate.notEmpty(this.bookPath);

        Validate.notNull(this.sdk.getReaderUI());

        this.fileName =
                FileNameGenerator.getFileName(new File(this.bookPath));
        this.fontPreferences = this.sdk.getReaderUI().getFontPreferences();
        this.fullPage = fullPageSize;
        this.startPosition = startPosition;
        this.bookType = bookType;
        this.languageCode = null;
    }

    protected void initialize() throws IOException,
            BookException, CacheParamInvalidException {
        // A missing cache file is recorded as an empty path, not null.
        this.cachedFilePath = FileNameGenerator.getCacheFilePath(this.fileName);
        File cachedFile = new File(this.cachedFilePath);
        if (!cachedFile.exists()) {
            this.cachedFilePath = "";
        }
        Book book = null;
        try {
            book =
                    this.sdk.getBookFactory().openBook(this.bookPath, this.bookType);
            if ((book != null) && (book.getMetadata() != null)) {
                // Page size is computed first, and through getPageMargins it also sets insetStart
                // and insetEnd.
                this.screenSize = this.computePageSize(book);
                this.languageCode =
                        (book.getMetadata() != null) ? book.getMetadata()
                                .getLanguage(true) : null;
                this.position = this.computeStartOffset(book);
                this.contentId =
                        ((HTMLBook) book).getSdk().computeContentId(
                                this.sdk);

                PinyinLanguageLayer service = Framework
                        .getService(PinyinLanguageLayer.class);
                // Without a pinyin service, or when the service does not support this book, the
                // default modes remain.
                boolean isPinyinSupported =
                        ((service != null) && (service.isSupported(book)));
                if (isPinyinSupported) {
                    this.pinyinPrimary = service.getPrimaryMode();
                    this.pinyinSecondary = service.getSecondaryMode();
                }
            }
        } finally {
            // The book is closed even when a computation throws; only the values derived from it
            // are kept.
            if (book != null) {
                book.close();
            }
        }
    }

    /**
     * An explicit start position always wins. Otherwise caching is refused while the currently
     * open book reports isSample and has the same cde key. The read position then comes from the
     * last page read of the catalog entry found for this cde key under a fixed type code, if there
     * is one, else from this book's own. It falls back to the start-reading position if that is
     * past 0, else offset 0.
     */
    private int computeStartOffset(Book book) throws BookException,
            CacheParamInvalidException, IOException {
        LastPageRead lastPageRead = null;
        if (this.startPosition != null) {
            return (this.clampOffset(this.startPosition, book));
        }

        // Caching is refused while the sample of this book is open
        Book sampleBook = null;
        sampleBook = this.sdk.getCurrentBook();
        if ((sampleBook != null)
                && sampleBook.getMetadata().isSample()
                && book.getMetadata()
                        .getCdeKey()
                        .equals(sampleBook.getMetadata().getCdeKey())) {
            if (Log.isInfoEnabled()) {
                LOG.log(sampleOpenMessage,
                        new String[]{book.getMetadata().getCdeKey()},
                        "Cannot proceed with caching");
            }
            LOG.warning("Cannot proceed with caching as the sample currently open");
            throw new CacheParamInvalidException(//
                    "Sample open, cannot proceed with caching");
        }

        CatalogService catalogService = (CatalogService) this.sdk
                .getService(CatalogService.class);

        CatalogEntry sample = null;

        if (catalogService != null) {
            sample =
                    CatalogEntryFactory.findEntry(
                            catalogService, book.getMetadata()
                                    .getCdeKey(), "EBSP", null, false);
        }

        // When that entry exists, this book's own last page read is never loaded, even if the
        // entry's book yields none; the entry's book is closed in all cases.
        if (sample != null) {
            sampleBook = null;
            try {
                sampleBook =
                        this.sdk.getBookFactory().openBook(
                                sample.getLocation(), this.bookType);
                if (sampleBook != null) {
                    lastPageRead = sampleBook.loadLastPageRead(true);
                    if (lastPageRead != null) {
                        if (Log.isInfoEnabled()) {
                            LOG.log(sampleFoundMessage,
                                    new String[]{book.getMetadata().getCdeKey(),
                                            Integer.toString(
                                                    lastPageRead.getReadPosition().getIntPosition()
                                            )
                                    },
                                    "Caching full book with sample LPR");
                        }
                        LOG.info("Caching full book with sample LPR");
                    }
                }
            } finally {
                if (sampleBook != null)
                    sampleBook.close();
            }
        } else {
            lastPageRead = book.loadLastPageRead(true);
        }

        Position readPosition;
        if (lastPageRead != null) {
            readPosition = lastPageRead.getReadPosition();
        } else {
            Position readingStart = book.getStartReadingPosition();
            // A start-reading position at integer position 0 or below falls back to a fresh
            // offset-0 position.
            readPosition = readingStart.getIntPosition() > 0
                    ? readingStart : new HTMLPosition(book, 0);
        }
        return this.clampOffset(readPosition, book);
    }

    /**
     * A position that is not an HTMLPosition, or a negative offset, gives 0. A positive offset
     * past a positive last offset gives the last offset minus 100, so 9500 against a last offset
     * of 9000 becomes 8900. A last offset of 0 or less disables the upper clamp.
     */
    private int clampOffset(Position position, Book book) {
        int offset = Math.max(
                (position instanceof HTMLPosition)
                ? ((HTMLPosition) position)
                .getOffset() : 0, 0);
        if (offset > 0) {
            int lastoffset = ((HTMLPosition) book.getLastPosition())
                    .getOffset();
            if ((lastoffset > 0) && (lastoffset < offset)) {
                offset = lastoffset - PAGE_OFFSET_STEP;
            }
        }
        return (offset);
    }

    private int[] getLineSpacingValues() {
        ResourceBundle bundle = ResourceBundle
                .getBundle("com.amazon.ebook.booklet.htmlreader.impl.resources.HTMLReaderImplResources");
        // The bundle entry must be an int array; getLineSpacing indexes it with the preference's
        // line spacing index.
        return (int[]) bundle.getObject("font.html.linespacing.values");
    }

    /**
     * Finds the setting among the book model's font size ids and returns the size at the same
     * index, so the id and size arrays must line up. Example: ids {1, 2, 3} with setting 2 give
     * index 1 and the second size. An unknown setting throws.
     */
    private float resolveFontSize(int kindleFontSize)
            throws CacheParamInvalidException {
        int index =
                UIUtils.indexOf(
                        kindleFontSize, this.getFontSizeKeys());
        if (index == -1) {
            throw new CacheParamInvalidException(
                    "KF8 font index out of bounds");
        }
        return this.getFontSizeValues()[index];
    }

    private float[] getFontSizeValues() {
        // Language codes matched by the zh, ja, ko matcher take their sizes from the reader UI; a
        // null language code always uses the book model's sizes.
        if ((this.languageCode != null)
                && (HTMLCacheParams.cjkLanguageMatcher.match(
                        this.languageCode).length() > 0)) {

            return (this.sdk.getReaderUI().getCjkFontSizes());
        }

        return (this.sdk.getBookModel(this.bookPath).getFontSizes());
    }

    private int[] getFontSizeKeys() {
        return (this.sdk.getBookModel(this.bookPath).getFontSizeIds());
    }

    public int getPosition() {
        return this.position;
    }

    public int getInsetStart() {
        return this.insetStart;
    }

    public int getInsetEnd() {
        return this.insetEnd;
    }

    public int getLineSpacing() {
        return this.getLineSpacingValues()[this.fontPreferences.getLineSpacingIndex()];
    }

    public int getFontFaceIndex() {
        return this.fontPreferences.getFontFaceIndex();
    }

    public float getFontSize() throws CacheParamInvalidException {
        return this.resolveFontSize(this.fontPreferences.getFontSizeSetting());
    }

    public String getFontFamily() {
        return this.fontPreferences.getFontFamilyFor(this.languageCode);
    }

    public String getCachePath() {
        return this.cachedFilePath;
    }

    /**
     * Requires initialize to have found the book's metadata, since screenSize stays null
     * otherwise.
     */
    public int getWidth() {
        return this.screenSize.width;
    }

    public int getHeight() {
        return this.screenSize.height;
    }

    public void refreshFontPreferences() {
        // The previously captured preferences are kept when the reader UI is gone.
        if (this.sdk.getReaderUI() != null)
            this.fontPreferences = this.sdk.getReaderUI().getFontPreferences();
    }

    public String getContentId() {
        return (this.contentId);
    }

    public Dimension computePageSize(Book book) {
        int unrotatedHeight = Toolkit.getDefaultToolkit().getScreenSize().height;
        int unrotatedWidth = Toolkit.getDefaultToolkit().getScreenSize().width;

        int height = 0;
        int width = 0;

        // adjust for device orientation
        ScreenRotationService.Orientation orientation =
                FrameworkUtil.getOrientation(sdk);
        // Any landscape orientation swaps the screen's sides, so a screen 600 wide and 800 high is
        // treated as 800 wide and 600 high; a null orientation counts as portrait.
        if ((orientation != null) && (ScreenRotationService.Orientation.ANY_LANDSCAPE.equals(orientation)
                || ScreenRotationService.Orientation.LANDSCAPE_LEFT.equals(orientation)
                || ScreenRotationService.Orientation.LANDSCAPE_RIGHT.equals(orientation))) {
            // flip window coordinates if device is in Landscape mode
            height = unrotatedWidth;
            width = unrotatedHeight;
        } else {
            height = unrotatedHeight;
            width = unrotatedWidth;
        }

        if (this.fullPage) {
            return (new Dimension(width, height));
        }
        // Margins are fetched after the orientation swap; with vertical layout only the height
        // shrinks, by twice the top margin.
        Insets margins =
                this.getPageMargins(book);
        if (book.isVerticalLayout()) {
            height = height - margins.top * 2;
        } else {
            // subtract footer from height
            height = height - (margins.top - margins.bottom);
            // subtract the side margins from the width
            width = width - margins.left - margins.right;
        }
        return (new Dimension(width, height));
    }

    /**
     * Adjusts the book model's margin insets in place and records the insets along the reading
     * direction. Vertical layout uses the larger of left and top for both sides, with top and
     * bottom from the reader resources and bottom reduced by the footer height. Horizontal layout
     * does the reverse, taking left and right from the resources. A null book returns the model
     * margins unchanged.
     */
    private Insets getPageMargins(Book book) {
        Insets current = this.sdk.getBookModel(this.bookPath).getMargin();

        ResourceBundle resourceBundle =
                ResourceBundle
                        .getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        if (book != null) {
            if (book.isVerticalLayout()) {
                current.right = current.left =
                        Math.max(current.left, current.top);
                current.top =
                        ((Integer) resourceBundle
                                .getObject("reader.content.topMargin")).intValue();
                current.bottom =
                        ((Integer) resourceBundle
                                .getObject("reader.content.bottomMargin")).intValue()
                                - ((Integer) resourceBundle
                                        .getObject("reader.progressbar.footer.height")).intValue();
                this.insetStart = current.left;
                this.insetEnd = current.right;
            } else {
                // Example: model left 40 and top 30 give top and bottom of 40, and a footer height
                // of 20 then leaves bottom at 20.
                current.top =
                        current.bottom = Math.max(current.left, current.top);
                current.bottom =
                        current.bottom
                                - ((Integer) resourceBundle
                                        .getObject("reader.progressbar.footer.height")).intValue();
                current.right =
                        ((Integer) resourceBundle
                                .getObject("reader.content.rightMargin")).intValue();
                current.left =
                        ((Integer) resourceBundle
                                .getObject("reader.content.leftMargin")).intValue();
                this.insetStart = current.top;
                this.insetEnd = current.bottom;
            }
        }
        return (current);
    }

    public int getLayoutMode() {
        // Converts the preference's layout setting on every call, so the result follows
        // refreshFontPreferences.
        int layoutMode =
                UIUtils.toLayoutMode(this.fontPreferences.getLayoutSetting());
        return layoutMode;
    }

}
