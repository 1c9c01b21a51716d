package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.todo.YJFileUtil;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.Index;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.internal.AbstractBook;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookMetadata;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContents;
import com.amazon.yjreadersdk.BookSecurity;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.IBookSecurity;

import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Books are ordered, compared for equality and hashed by path alone.
 */
public class YJBook extends AbstractBook implements Comparable {

    private final String mPath;

    private YJBookMetaData metaData;

    private final YJBookController bookController;

    private YJSDK sdk;

    // NavigationPageNumberProvider: Return value for getPageNumberManager().
    private NavigationPageNumberProvider pageNumberProvider;

    private static final Log LOG = Log.getLogger("YJBook");

    private YJDictionaryIndexManager wordIndex;

    private int cachedMaxLocation = -1;

    private static final LogMessage INVALID_LOCATION_LOG = new LogMessage("InvalidLocation", new String[] { "location" });

    private int cachedMaxPositionId = -1;

    private YJTableOfContents tableOfContents;

    private YJLandmarks landmarks;

    private boolean closed = false;

    private static final LogMessage FIRST_TOC_ERROR_LOG = new LogMessage("GetFirstTOCEntryError");
    private static final String ACCOUNT_SECRET_KEY = "ACCOUNT_SECRET";
    private static final String EMPTY_STRING = "";
    private static final String CLIENT_ID_KEY = "CLIENT_ID";
    private static final int DEFAULT_INDEX = 0;

    /**
     * Book security is built first because YJSDK takes it as an argument. init() runs before
     * landmarks and metadata are created from this book.
     */
    protected YJBook(BookStateManager bookStateManager, YJBookController bookController, Profile profile, String bookPath) throws BookException {
        super(bookStateManager, bookController, bookPath, profile, ".yjr", ".yjf");
        this.mPath = bookPath;
        this.bookController = bookController;

        this.sdk = new YJSDK(bookPath, createBookSecurity());
        this.sdk.init();
        this.landmarks = new YJLandmarks(this);
        this.metaData = new YJBookMetaData(this, this.bookController);
    }

    /**
     * Gets the native security instance, sets lock parameters (an empty account secret and the
     * client id for the profile set by super()), then attaches the voucher file if there is one.
     * Any SDK failure here becomes a BookException with BOOK_SECURITY_ERROR.
     */
    private IBookSecurity createBookSecurity() throws BookException {
        IBookSecurity bookSecurity;

        try {
            bookSecurity = BookSecurity.getNativeInstance();
        } catch (YJReaderSDKException e) {
            LOG.error("Failed to get BookSecurity object from SDK");
            throw new BookException(ReaderException.BOOK_SECURITY_ERROR, e);
        }

        Map lockParams = new HashMap();
        lockParams.put(ACCOUNT_SECRET_KEY, EMPTY_STRING);
        lockParams.put(CLIENT_ID_KEY, FrameworkUtil.getClientId(profile.getProfileId()));

        try {
            bookSecurity.setLockParameters(lockParams);
        } catch (YJReaderSDKException e) {
            LOG.error("Failed to set LockParameters");
            throw new BookException(ReaderException.BOOK_SECURITY_ERROR, e);
        }

        List vouchersList = new ArrayList();
        String voucherPath = YJFileUtil.getVoucherPath(new File(this.mPath));
        // A missing or empty voucher path, or a file that does not exist, is not an error; no
        // vouchers are attached.
        if (StringUtil.isNotEmpty(voucherPath)) {
            File vouchersFile = new File(voucherPath);

            if (vouchersFile.exists()) {
                vouchersList.add(vouchersFile);

                try {
                    bookSecurity.attachVouchers(vouchersList);
                } catch (YJReaderSDKException e) {
                    LOG.error("Failed to attachVouchers");
                    throw new BookException(ReaderException.BOOK_SECURITY_ERROR, e);
                }
            }
        }
        return bookSecurity;
    }

    @Override
    protected void finalize() {
        if (!this.closed) {
            LOG.debug("Closing book at finalize.");
            this.doClose();
        }
    }

    /**
     * The SDK is disposed last, after the page-number provider and word index that were created
     * through it. Each field is nulled so a repeated call skips it.
     */
    protected void doClose() {
        if (this.landmarks != null) {
            this.landmarks.close();
            this.landmarks = null;
        }
        if (this.pageNumberProvider != null) {
            this.pageNumberProvider.close();
            this.pageNumberProvider = null;
        }
        if (this.wordIndex != null) {
            this.wordIndex.close();
            this.wordIndex = null;
        }
        if (this.tableOfContents != null) {
            this.tableOfContents.close();
            this.tableOfContents = null;
        }
        if (this.sdk != null) {
            this.sdk.dispose();
            this.sdk = null;
        }
        this.metaData = null;
        this.closed = true;
    }

    @Override
    public boolean hasSecondFlag() {
        // Tests flag bit value 2; hasFirstFlag tests bit value 1.
        return (this.metaData.getFlags() & 2) != 0;
    }

    @Override
    public boolean hasFirstFlag() {
        return (this.metaData.getFlags() & 1) != 0;
    }

    /**
     * return the ID of the last Position in the book
     */
    @Override
    public int getLastPositionId() {
        // Reads the max position id from the SDK on every call and narrows it from long to int.
        // getCachedMaxPositionId keeps the first value it reads.
        return (int) this.getSdk().getBookManager().getMaxPositionID();
    }

    /**
     * return the last Position in the book
     */
    @Override
    public Position getLastPosition() {
        return new YJPosition(this, this.getCachedMaxPositionId());
    }

    /**
     * Path to the book
     */
    public String getIdentifier() {
        return mPath;
    }

    /**
     * @param dim
     *            - Image dimensions
     * @return always null, no thumbnail is provided
     */
    public Image getThumbnail(Dimension dim) {
        return null;
    }

    /**
     * @return A word index for this book or null if no index exists
     */
    public YJDictionaryIndexManager getWordIndex() {
        // Only content type 4 has a word index; other books return null. The index is created on
        // first use, and the null check is repeated inside the lock so concurrent callers create
        // only one.
        if (this.getMetadata().getContentType() != 4)
            return null;
        if (null != this.wordIndex)
            return this.wordIndex;
        synchronized (this) {
            if (null == this.wordIndex) {
                this.wordIndex = new YJDictionaryIndexManager(this.getSdk().openSession(this), this.bookController.getNavigator());
            }
        }
        return this.wordIndex;
    }

    /**
     * @return a book metadata for this book
     */
    @Override
    public BookMetadata getMetadata() {
        return this.metaData;
    }

    /**
     * @return a start Position that points to the beginning of the book
     */
    public Position createStartPosition() {
        return new YJPosition(this, DEFAULT_INDEX);
    }

    /**
     * @return a start Position that points to the regular reading point
     */
    @Override
    public Position getReadingStartPosition() {
        // The reading start is the SRL landmark's position if there is one, else the target of the
        // first TOC entry, else position id 0.
        YJLandmarkEntry srlEntry = this.landmarks.getSrlEntry();
        YJPosition srl = srlEntry != null ? srlEntry.getPosition() : null;
        if (null != srl) {
            return srl;
        }
        YJTableOfContentsEntry entry = getFirstTocEntry();
        return entry != null ? entry.getTargetPosition() : createStartPosition();
    }

    private YJTableOfContentsEntry getFirstTocEntry() {
        TableOfContents toc = getTableOfContents();
        if (toc != null) {
            try {
                return (YJTableOfContentsEntry) toc.getNextEntry(null);
            } catch (TOCException tocException) {
                LOG.logError(FIRST_TOC_ERROR_LOG, null, "Cannot get the first TOC entry", tocException);
            }
        }

        return null;
    }

    /**
     * @return the Table of Contents for this book or null
     */
    public TableOfContents getTableOfContents() {
        if (this.closed) {
            LOG.warning("Trying to get TOC from a closed book!");
        }
        // The cached TOC is reused only while it is open. Otherwise a new one is built and opened
        // on each call, and null is returned if it fails to open. A closed book only logs a
        // warning and still tries.
        if (this.tableOfContents != null && this.tableOfContents.isOpen()) {
            return this.tableOfContents;
        }

        this.tableOfContents = new YJTableOfContents(this.bookController, this);
        this.tableOfContents.open();
        if (this.tableOfContents.isOpen()) {
            return this.tableOfContents;
        }
        return null;
    }

    /**
     * @return always null
     */
    public Position getEmptyPosition() {
        return null;
    }

    /**
     * @return -1
     */
    public int getUnknownIndex() {
        return -1;
    }

    /**
     * an iterator over words starting at position
     * 
     * @param position
     *            - Position to start iteration on
     */
    @Override
    public WordIterator getWordIterator(Position position) {
        return new YJWordIterator(this.bookController, this, position);
    }

    /**
     * an iterator over words starting at position
     * 
     * @param position
     *            - Position to start iteration at
     * @param direction
     *            - number of words to move back before iterating
     * @param offset
     *            - unused
     * @param stayOnPage
     *            - unused
     */
    public WordIterator getWordIteratorFrom(Position position, int direction, int offset, boolean stayOnPage) {
        WordIterator wordIter = getWordIterator(position);
        // Only a YJWordIterator with a positive direction is stepped back. If the step fails, it
        // is logged and the iterator is still returned.
        if (wordIter instanceof YJWordIterator && direction > 0) {
            YJWordIterator yjWordIterator = (YJWordIterator) wordIter;
            try {
                yjWordIterator.previous(direction);
            } catch (YJReaderSDKException e) {
                LOG.error("Getting previous words from position Failed", e);
            }
        }

        return wordIter;
    }

    /**
     * get all the text between startPosition and endPosition
     * 
     * @return Text between the given Positions, or empty string if the end
     *         Position falls before the start Position
     */
    public String getTextBetween(Position startPosition, Position endPosition) {
        int startPos = startPosition.getPositionId();
        int endPos = endPosition.getPositionId();

        // A reversed range returns "" without opening an iterator. Equal ids go on to read text.
        if (endPos < startPos) {
            return "";
        }
        // The iterator is closed once the text is read.
        YJWordIterator iterator = (YJWordIterator) getWordIterator(startPosition);
        if (null != iterator) {
            String text = iterator.getText(startPos, endPos);
            iterator.close();
            return text;
        }

        return "";
    }

    /**
     * Get the text following and including the given position, with given number of words at most
     */
    public String getTextAfter(Position position, int numWords) {
        WordIterator iterator = getWordIterator(position);
        if (null != iterator) {
            StringBuffer sb = new StringBuffer();
            int count = 0;
            // A space goes in only before a word that reports a leading space, and never before
            // the first word. A numWords of 0 or less gives "".
            while (iterator.hasNext() && count < numWords) {
                WordEntry we = iterator.nextWord();
                if (count > 0 && we.hasLeadingSpace()) {
                    sb.append(' ');
                }
                sb.append(we.text);
                ++count;
            }
            if (iterator != null) {
                iterator.close();
            }
            return sb.toString();
        }
        return "";
    }

    /*
     * Books are compared by their path.
     */
    @Override
    public int compareTo(Object obj) {
        // A null argument throws. A non-YJBook throws ClassCastException, which equals() catches
        // and reports as false.
        if (null == obj) {
            throw new IllegalArgumentException("Tried to compare with null object");
        }

        YJBook objBook = (YJBook) obj;
        return this.mPath.compareTo(objBook.mPath);
    }

    @Override
    public boolean equals(Object obj) {
        try {
            return 0 == compareTo(obj);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.mPath.hashCode();
    }

    public int getType() {
        return IBook.BookType.YJ.getType();
    }

    public IBook.BookType getBookType() {
        return IBook.BookType.YJ;
    }

    /**
     * Returns the location of the given position within the document.
     * 
     * @param position
     *            A position object to be translated to location
     * @return Location, at least 1
     */
    public int getLocationForPosition(Position position) {
        // Locations start at 1, so SDK results of 0 or -1 become 1.
        int location = this.getSdk().getBookManager().getLocationForPositionId(position.getPositionId());
        return Math.max(1, location);
    }

    /**
     * Returns a position for a location within the document.
     * 
     * @param locationId
     *            Identifier of the location, clamped to the valid range
     * @return Position for the location
     */
    public Position getPositionForLocation(int locationId) {
        YJPosition pos = new YJPosition(this);
        try {
            // Clamps to the range 1 to max location: with a max of 500, 0 becomes 1 and 900
            // becomes 500. The max is read once and cached. On an exception a warning is logged
            // and the position built above is returned as it is.
            if (locationId <= 1) {
                locationId = 1;
            } else {
                if (this.cachedMaxLocation < 0) {
                    this.cachedMaxLocation = (int) this.getSdk().getBookManager().getMaxLocation();
                }
                if (locationId >= this.cachedMaxLocation) {
                    locationId = this.cachedMaxLocation;
                }
            }

            pos.setPositionString(this.getSdk().getBookManager().getPositionStringForLocation(locationId));
        } catch (Exception e) {
            LOG.logWarning(INVALID_LOCATION_LOG, new String[] { Long.toString(locationId) }, "Exception getting position for given user location", e);
        }
        return pos;
    }

    /**
     * @return ID of the last position in the book.
     */
    public int getCachedMaxPositionId() {
        // -1 means not yet read. The first value read is kept for the life of the book.
        if (this.cachedMaxPositionId < 0) {
            this.cachedMaxPositionId = (int) this.getSdk().getBookManager().getMaxPositionID();
        }
        return this.cachedMaxPositionId;
    }

    /**
     * To check whether the current book is a fixed layout.
     * 
     */
    public boolean isFixedLayout() {
        if (this.metaData.hasFixedLayout())
            return true;
        return false;
    }

    /**
     * @return This book's sdk.
     */
    YJSDK getSdk() {
        return this.sdk;
    }

    YJSDK getYJSDK() {
        return getSdk();
    }

    /**
     * Returns the navigation based PageNumberManager, created on first use.
     */
    public PageNumberManager getPageNumberManager() {
        // Created on first use and kept until doClose.
        if (this.pageNumberProvider == null) {
            this.pageNumberProvider = new NavigationPageNumberProvider(this);
        }
        return this.pageNumberProvider;
    }

    /**
     * @return The index associated with this book or null if no Index exists
     */
    public Index getIndex() {
        return this.getWordIndex();
    }

    /**
     * The initial position is the last position in the book, not the start.
     */
    public Position getInitialPosition() {
        return getLastPosition();
    }

    public Position getStartPosition() {
        return this.createStartPosition();
    }

    public ITableOfContents getTocForReader() {
        return this.getTableOfContents();
    }

    public IBookMetadata getMetadataForReader() {
        return getMetadata();
    }


    /** AbstractBook's name for getTextBetween: the text from one position to another. */
    protected String extractWords(Position begin, Position end) {
        return getTextBetween(begin, end);
    }

    /** Book's name for the cover image at a size. */
    public java.awt.Image getImageCover(java.awt.Dimension size) {
        return getThumbnail(size);
    }

    /** Book's name for the text that follows a position, up to a count. */
    public String getWords(Position position, int count) {
        return getTextAfter(position, count);
    }

    // Book's members under this book's names.
    public Index getIndexManager() { return getIndex(); }
    /** Length in position ids. */
    public int getBookLength() { return getLastPositionId(); }
    public TableOfContents getTOC() { return getTableOfContents(); }
    public Position getEndPosition() { return getLastPosition(); }
    public Position getStartReadingPosition() { return getReadingStartPosition(); }

    /** The SDK document of the book (its content, words and lookups). */
    public YJSDK getSdkDocument() {
        return getSdk();
    }

    /** The position of an index entry (entries are numbered by position id). */
    public Position getIndexPosition(int index) {
        return new YJPosition(this, index);
    }

    /** The page index of a position of this book. */
    public int getPageIndex(Position position) {
        return ((YJPosition) position).getPageIndex();
    }

    /** Reflowable books show footer text (progress) below the page; fixed-layout ones do not. */
    public boolean hasFooterText() {
        return !isFixedLayout();
    }

    public boolean isHorizontalWriting() {
        return isHorizontal();
    }

    public boolean isOpen() {
        return !this.closed;
    }

    /** The book has a word index (dictionaries). */
    public boolean hasIndex() {
        return getIndex() != null;
    }
}
