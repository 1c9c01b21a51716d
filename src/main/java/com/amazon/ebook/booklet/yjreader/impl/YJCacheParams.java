package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.todo.FileNameGenerator;
import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.booklet.reader.languagelayer.PinyinLanguageLayer;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.CacheParamInvalidException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FontPreferences;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.LanguageUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.booklet.reader.utils.UIUtils;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.Base64;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;
import com.amazon.kindle.device.ScreenRotationService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.ResourceBundle;

import org.json.simple.JSONArray;

/**
 * Class for ensuring implementation specific book parameters
 * that are common across most cache operations are computed only once.
 */
public class YJCacheParams{
    
    protected final ReaderSDK readerSDK;
    
    protected final String path;
    protected final String contentKey;
    
    private FontPreferences  fontPreferences;
    protected Position  lastPosition;

    private String positionSpec;
    private String attachablesParams;
    private String drmVoucherParams;
    
    protected String frameworkId;
    private Dimension screenSize;

    private static final int PAGE_END_OFFSET = 100;

    private static final Log   LOG = Log.getLogger("YJCacheParams");

    protected static final String PARAMETERS_HEADER = "[parameters]";
    protected static final String URI_PARAM = "uri=";
    protected static final String URI_FINAL_PARAM = "uri_final=";
    protected static final String CONTAINERS_PARAM = "containers=";
    protected static final String VOUCHERS_PARAM = "vouchers=";
    protected static final String FORMAT_PARAM = "format=";
    protected static final String PID_PARAM = "pid=";
    protected static final String POSITION_PARAM = "position=";
    
    protected static final String HEIGHT = "height=";
    protected static final String WIDTH = "width=";

    private static final String DOCUMENTS_DIR = "/mnt/us/documents/";

    private static final String CHARSET_NAME = "UTF-8";

    protected String cacheFileName;

    protected int pinyinMode = 1; // Current mode for YJ pinyin
    protected int pinyinOption = 0; // Current option for YJ pinyin

    // Stick in a dummy value for space... Not used.
    protected static final int DEFAULT_SPACING = 0;
    
    private static final LogMessage SAMPLE_OPEN_MESSAGE = new LogMessage("sampleBookCurrentlyOpen",
            new String[]{"cdeKey"});
    private static final LogMessage SAMPLE_FOUND_MESSAGE = new LogMessage("sampleBookFound",
            new String[]{"cdeKey", "sampleLpr"});
    private static final String READER_RESOURCES_BUNDLE = "com.amazon.ebook.booklet.reader.resources.ReaderResources";
    private static String arabicLanguageCode = "ar";
    private static final String JAPANESE_LANGUAGE_CODE = "ja";

    private String languageCode;
    private Book book;
    /**
     * Constructor that computes common cache params for the book 
     * @param path path to the book file
     * @param readerSDK the reader SDK
     * @param lastPosition position to start the cache from; may be null
     * @param contentKey key used to open the sample book
     * @param cacheFileName name of the cache file; generated from the path when null
     * @param book the book
     */
    public YJCacheParams(String path, ReaderSDK readerSDK, Position lastPosition, String contentKey, String cacheFileName, Book book) {
        Validate.notNull(readerSDK);
        Validate.notEmpty(path);
        Validate.notNull(readerSDK.getViewManager());
        this.readerSDK = readerSDK;
        this.path = path;
        if (cacheFileName == null) {
            this.cacheFileName = FileNameGenerator.generate(new File(path));
        } else {
            this.cacheFileName = cacheFileName;
        }
        this.fontPreferences = readerSDK.getViewManager().getFontPreferences();
        this.lastPosition = lastPosition;
        this.contentKey = contentKey;
        this.book = book;
        // N.B. Other initialization happens in prepareParams(). This must be called by concrete implementations
    }
    
    /**
     * Method to compute all params used to create the cache. Must be called by base implementations.
     * @throws IOException on any issue with IO.
     * @throws BookException on bad book state.
     * @throws CacheParamInvalidException on any other issues with getting the parameters.
     */
    protected void prepareParams() throws IOException, BookException, CacheParamInvalidException {
        // Every time this runs it rebuilds the voucher and attachable params, screen size,
        // position spec, framework id, language and pinyin settings. The screen size is fetched
        // afresh here, so the margin subtraction below is never applied twice.
        final File  file = new File(path);
        String  drmVoucherPath = YJFileUtil.getDrmVoucherPath(file);
        String  attachablePath = YJFileUtil.getAttachablePath(file);
        final JSONArray attachables = new JSONArray();
        final JSONArray drmVouchers = new JSONArray();
        if (FileUtils.fileExists(drmVoucherPath)) {
            drmVouchers.add(drmVoucherPath);
        }
        try {
            // The voucher list is JSON, encoded as UTF-8 and then Base64. With no voucher file it
            // encodes an empty JSON array. If the encoding fails, the field keeps its previous
            // value, which is null on the first call.
            drmVoucherParams = Base64.encodeToString(drmVouchers.toJSONString().getBytes(CHARSET_NAME), 8);
        } catch (final UnsupportedEncodingException ex) {
            LOG.error("Error because of unsupported encoding on DRMVoucherPath", ex);
        }
        if (FileUtils.fileExists(attachablePath)) {
            attachables.add(attachablePath);
        }
        // Append the attachable paths of the book
        for (final String attachablePathItem : (Collection<String>) YJFileUtil.getAttachablePaths(file)) {
            attachables.add(attachablePathItem);
        }
        try {
            attachablesParams = Base64.encodeToString(attachables.toJSONString().getBytes(CHARSET_NAME), 8);
        } catch (final UnsupportedEncodingException ex) {
            LOG.error("Error because of unsupported encoding on attachbles path", ex);
        }
        
        // getScreenSize2 returns a new Dimension each time, so the width can be reduced in place
        // without touching a shared value.
        screenSize = getScreenSize2();
        // Without metadata, positionSpec, frameworkId and languageCode stay null, and the pinyin
        // fields keep their defaults of mode 1 and option 0.
        if(this.book != null && this.book.getMetaData() != null) {
            if (!this.book.isFixedLayout()) {
                // Only reflowable books lose the horizontal margins from their width. Fixed-layout
                // books keep the full portrait width. For example, a width of 1072 with margins of
                // 40 and 40 becomes 992.
                screenSize.width -= getMarginLeft() + getMarginRight();
            }
            // findStartOffset can throw CacheParamInvalidException when the sample of this book is
            // open. In that case the fields after this line are left unset.
            positionSpec = YJPosition.toPositionSpec(findStartOffset(this.book), (YJBook) this.book);
            frameworkId = FrameworkUtil.getFrameworkId(readerSDK);
            languageCode = book.getMetaData() != null ? book.getMetaData().getLanguage(true) : null;
            final PinyinLanguageLayer layer = Framework.getService(PinyinLanguageLayer.class);
            // Pinyin settings are copied only when the service exists and pinyin is enabled for
            // this book. Otherwise the defaults are kept.
            if(layer != null && layer.isPinyinEnabled(book) == true) {
                pinyinMode = layer.getPinyinMode();
                pinyinOption = layer.getPinyinOption();
            }
        }
    }

    /**
     * Method to find the start offset for the optimized cache.
     * @param book the book.
     * @return the start offset.
     * @throws IOException On any I/O error accessing the LRDS.
     * @throws BookException When book is in an unrecoverable invalid state.
     * @throws CacheParamInvalidException When the sample of the book is currently open.
     */
    protected int findStartOffset(Book book) throws BookException, CacheParamInvalidException, IOException {
        // An explicit lastPosition takes priority. Otherwise the start comes from the sample's
        // last page read when a sample catalog entry exists, then from the book's own last page
        // read, then from its first position.
        int startPositionOffset;
        if (lastPosition != null) {
            startPositionOffset = clampOffset(lastPosition, book);
        } else {
            LastPageRead lastPageRead = null;
            final Book currentBook = readerSDK.getCurrentBook();
            // Caching is refused while the sample with the same cdeKey is open. Opening it again
            // below would then close a book the user is reading.
            if (currentBook != null && currentBook.getMetaData().isSample()) {
                if(book.getMetaData().getCdeKey().equals(currentBook.getMetaData().getCdeKey())) {
                  if (Log.isDebugEnabled()) {
                      LOG.logInfo(SAMPLE_OPEN_MESSAGE, new String[]{book.getMetaData().getCdeKey()},
                              "Cannot proceed with caching");
                  }
                  LOG.warning("Cannot proceed with caching as the sample is currently open");
                  throw new CacheParamInvalidException("Sample open, cannot proceed with caching");
                }
            }
            
            CatalogService catalogService = (CatalogService) readerSDK.getService(CatalogService.class);
            CatalogEntry catalogEntry = null;
            if(catalogService != null) {
              // "EBSP" is the catalog type that findEntry searches under this book's cdeKey. A
              // match is taken to mean a sample exists.
              catalogEntry = CatalogEntryFactory.findEntry(catalogService, book.getMetaData().getCdeKey(), "EBSP", null, false);
            }
            if (catalogEntry != null) {
                //check if a sample exists
                Book sample = null;
                try {
                    sample = readerSDK.getBookManager().openBook(catalogEntry.getLocation(), contentKey);
                    if (sample != null) {
                        lastPageRead = sample.getLastPageRead(true);
                        if (lastPageRead != null) {
                            if (Log.isDebugEnabled()) {
                                LOG.logInfo(SAMPLE_FOUND_MESSAGE, new String[]{book.getMetaData().getCdeKey(),
                                    Integer.toString(lastPageRead.getPosition().getOffset())},
                                        "Caching full book with sample LPR");
                            }
                            LOG.info("Caching full book with sample LPR");
                        }
                    }
                }
                finally {
                    readerSDK.getBookManager().closeBook(sample, catalogEntry.getLocation(), contentKey);
                }
            } else {
                // If a sample entry exists but has no last page read, lastPageRead stays null. The
                // book's own last page read is not consulted in that case, so the first position
                // is used.
                lastPageRead = book.getLastPageRead(true);
            }
            
            final Position startPosition;
            if(lastPageRead != null) {
                startPosition = lastPageRead.getPosition();
            } else {
                final Position firstPosition = book.getFirstPosition();
                
                // A first position at offset 0 or less is replaced by a fresh YJPosition at offset
                // 0.
                if(firstPosition.getOffset() > 0) {
                    startPosition = firstPosition;
                } else { 
                    startPosition = new YJPosition(book, 0);
                }
            }

            startPositionOffset = clampOffset(startPosition, book);
        }
        return startPositionOffset;
    }

    /**
     * Negative offsets become 0. An offset beyond a positive end offset is moved to 100 before the
     * end. For example, offset 5000 with end 4000 gives 3900. If the end is under 100, the result
     * can be negative.
     */
    private int clampOffset(Position position,Book book) {
        int startPositionOffset = Math.max(position.getOffset(), 0);

        // An offset past the end of the book is moved back to 100 before the end.
        if (startPositionOffset > 0) {
            final int endOffset = book.getEndPosition().getOffset();
            if (endOffset > 0 && endOffset < startPositionOffset) {
                startPositionOffset = endOffset - 100;
            }
        }
        return startPositionOffset;
    }

    /** Loads the currently used line spacing values for response requests. */
    private float[] loadLineSpacingValues() {
        final ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.yjreader.impl.resources.YJReaderImplResources");
        final float[] yjLineSpacingValues;
        // Arabic spacing values apply only when language line spacing is enabled. Japanese values
        // apply whenever the language is "ja". languageCode is null until prepareParams has run
        // with metadata.
        if (ReaderUtils.useLanguageLineSpacing() && arabicLanguageCode.equals (languageCode)) {
            yjLineSpacingValues = (float[]) bundle.getObject("font.yj.linespacing.values.ar");
        } else if (JAPANESE_LANGUAGE_CODE.equals(languageCode)) {
            yjLineSpacingValues = (float[]) bundle.getObject("font.yj.linespacing.values.jp");
        } else {
            yjLineSpacingValues = (float[]) bundle.getObject("font.yj.linespacing.values");
        }
        return yjLineSpacingValues;
    }
    
    /**
     * gets the font size for a given index.
     * @param wsFontIndex the index into the array of valid font sizes used by the reader
     * @return the font size at the given index
     * @throws CacheParamInvalidException on bad params
     */
    private float getFontSizeForIndex(final int wsFontIndex) throws CacheParamInvalidException {
        // The stored preference is a font index value, not an array position. It is looked up in
        // getFontIndexes, and its position there selects the entry in getFontSizes. The two arrays
        // must line up.
        final int mappedIndex = UIUtils.indexOf(wsFontIndex, getFontIndexes());
        if (mappedIndex == -1) {
            throw new CacheParamInvalidException("YJ font index out of bounds");
        }
        return getFontSizes()[mappedIndex];
    }

    /** As font size array is too large to pass in the request, use this method to get it. */
    private float[] getFontSizes() throws CacheParamInvalidException {
        final float[] result;

        // This re-reads the language from the book instead of using the field, so it works before
        // prepareParams. It does need a non-null book.
        String languageCode = book.getMetaData() != null ? book.getMetaData().getLanguage(true) : null;
        if (languageCode != null && LanguageUtils.usesLanguageFontSizes(languageCode)) {
            result = readerSDK.getViewManager().getLanguageFontSizes();
        } else {
            result = readerSDK.getBookSettings(path).getFontSizes();
        }

        return result;
    }

    /** As font index array is too large to pass in the request, use this method to get it. */
    private int[] getFontIndexes() {
        return readerSDK.getBookSettings(path).getFontIndexes();
    }

    /**
     * Accessor for position spec
     * @return see above
     */
    public String getPositionSpec() {
        return positionSpec;
    }
    /**
     * Getter for left margin
     * @return see above
     */
    public int getMarginLeft() {
        return fontPreferences.getMargin().left;
    }
    /**
     * Getter for right margin
     * @return see above
     */
    public int getMarginRight() {
        return fontPreferences.getMargin().right;
    }
    /**
     * Getter for top margin
     * @return see above
     */
    public int getMarginTop() {
        return fontPreferences.getMargin().top;
    }
    /**
     * Getter for bottom margin
     * @return the bottom margin from the reader resources
     */
    public int getBottomMargin() {
        // The resource value is cast straight to int, so the bundle entry must be an Integer.
        return (int) ResourceBundle.getBundle(READER_RESOURCES_BUNDLE).getObject("reader.content.bottomMargin");
    }
    /**
     * Getter for line spacing
     * @return see above
     */
    public float getLineSpacing() {
        // The line spacing index must be within the array for the current language, or this throws
        // ArrayIndexOutOfBoundsException.
        return loadLineSpacingValues()[fontPreferences.getLineSpacingIndex()];
    }

    /**
     * Getter for letter spacing
     * @return see above
     */
    public int getFontSpacingIndex() {
        return fontPreferences.getFontSpacingIndex();
    }

    /**
     * Getter for font size
     * @return see above
     * @throws CacheParamInvalidException on bad params
     */
    public float getFontSize() throws CacheParamInvalidException {
        return getFontSizeForIndex(fontPreferences.getFontSizeIndex());
    }
    /**
     * Getter for font family
     * @return see above
     */
    public String getFontFamily() {
        return fontPreferences.getFontFamily(languageCode);
    }
    /**
     * Getter for attachables
     * @return see above
     */
    public String getAttachablesParams() {
        return attachablesParams;
    }
    /**
     * Getter for voucher params
     * @return see above
     */
    public String getDrmVoucherParams() {
        return drmVoucherParams;
    }
    /**
     * Getter for width
     * @return the width of the complex.
     */
    public int getWidth() {
        // Valid only after prepareParams; before that screenSize is null. For reflowable books the
        // width already excludes the side margins.
        return screenSize.width;
    }
    /**
     * Getter for height
     * @return the height of the complex.
     */
    public int getHeight() {
        return screenSize.height;
    }
    /**
     * Getter for framework id
     * @return see above
     */
    public String getFrameworkId() {
        return frameworkId;
    }
    /**
     * Getter for first line indent
     * @return see above
     */
    public int getFirstLineIndent() {
        return fontPreferences.getFirstLineIndent();
    }

    /**
     * As column indication is a bit complicated, using a util method.
     * @return the column count
     */
    public int getColumnCount() {
        return UIUtils.getColumnCount(fontPreferences.getColumns());
    }

    /**
     * getScreenSize returns the size of the screen in portrait orientation.
     * @return The screen size
     */
    public Dimension getScreenSize2() {
        final int height = Toolkit.getDefaultToolkit().getScreenSize().height;
        final int width = Toolkit.getDefaultToolkit().getScreenSize().width;
        int portraitWidth = width;
        int portraitHeight = height;
        // For any landscape orientation, the toolkit's width and height are swapped so the result
        // is always in portrait terms. A null orientation leaves them unchanged.
        final ScreenRotationService.Orientation orientation = FrameworkUtil.getOrientation(readerSDK);
        if (orientation != null) {
            if (ScreenRotationService.Orientation.ANY_LANDSCAPE.equals(orientation)
                    || ScreenRotationService.Orientation.LANDSCAPE_LEFT.equals(orientation)
                    || ScreenRotationService.Orientation.LANDSCAPE_RIGHT.equals(orientation)) {
                portraitWidth = height;
                portraitHeight = width;
            }
        }
        return new Dimension(portraitWidth, portraitHeight);
    }

}
