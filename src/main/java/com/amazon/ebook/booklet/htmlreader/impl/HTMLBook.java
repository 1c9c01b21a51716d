/*
 * Represents one opened book at a path: a Mobi8SDK handle supplies text and user-location
 * conversions, HTMLBookMetaData supplies size, flags, layout type and start location, and an
 * HTMLTableOfContents is loaded lazily and cached. Positions are HTMLPosition offsets from 0 to
 * length-1. Text extraction, word iteration and location conversion all check or clamp requests
 * against getLastPosition. A class-wide counter of open books goes up in the constructor and down
 * in finalize, and finalize closes the table of contents if doClose has not already run. The
 * methods near the end forward to the main ones under other interface names.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.Index;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.WordEntry;
import com.amazon.ebook.booklet.reader.sdk.content.WordIterator;
import com.amazon.ebook.booklet.reader.sdk.internal.AbstractBook;
import com.amazon.ebook.booklet.reader.sdk.internal.BookStateManager;
import com.amazon.ebook.booklet.reader.sdk.internal.PositionFinder;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IBookMetadata;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.content.ITableOfContents;

import java.awt.Dimension;
import java.awt.Image;

/**
 * Ordering, equality and hashing all use the path alone, so two instances opened on the same path
 * compare as equal.
 */
public class HTMLBook extends AbstractBook implements Comparable
{
    private static final Log LOG = Log.getLogger("HTMLBook");
    /**
     * Used only to guess how far back to start a scan in createWordIteratorNear: each requested
     * word of offset moves the start 40 offsets earlier.
     */
    private static final int OFFSET_PER_WORD_UNIT = 40;
    private final HTMLBookMetaData metaData;
    private final HTMLBookController controller;
    /**
     * Cached table of contents; it is rebuilt whenever it is null or no longer open, and doClose
     * sets it back to null.
     */
    private HTMLTableOfContents tableOfContents;
    /**
     * Shared by all instances and changed only under the HTMLBook.class lock.
     */
    private static long openBookCount = 0;
    /**
     * Set only by doClose; finalize uses it to avoid closing twice, and getTableOfContents logs if
     * it is already set.
     */
    private boolean closed = false;
    private Mobi8SDK sdk;
    private boolean fixedLayout = false;
    
    protected HTMLBook(BookStateManager stateManager, HTMLBookController controller, String path, Profile profile) throws BookException
    {
        // The two extensions passed up are dot-prefixed, for example ".azw3r" and ".azw3f".
        super(stateManager, controller, path, profile, "." + HTMLBookConstants.AZW3R_EXTENSION, "." + HTMLBookConstants.AZW3F_EXTENSION);
        this.controller = controller;
        sdk = new Mobi8SDK(path, controller.getReaderSdk());
        metaData = new HTMLBookMetaData(this, controller);
        synchronized (HTMLBook.class)
        {
            openBookCount = openBookCount + 1;
        }
        // Layout type 1 means fixed layout; any other value is treated as reflowable.
        fixedLayout = metaData.getLayoutType() == 1;
    }

    /**
     * Runs at garbage collection: closes the book if it is still open, drops the SDK handle, and
     * decrements the shared count.
     */
    protected void finalize()
    {
        if (!this.closed)
        {
            LOG.info("Closing book at finalize.");
            tableOfContents = null;
            doClose();
        }
        sdk = null;
        synchronized (HTMLBook.class)
        {
            // The guard keeps the count at zero or above even if more books are finalized than
            // were counted.
            if (openBookCount > 0)
                openBookCount = openBookCount - 1;
        }
    }
    
    /**
     * Synchronized on this book; the book is marked closed even when no open table of contents
     * exists.
     */
    protected synchronized void doClose()
    {
        if (tableOfContents != null && tableOfContents.isOpen())
        {
            tableOfContents.close();
            tableOfContents = null;
        }
        this.closed = true;
    }

    @Override
    public boolean hasFlagBit2()
    {
        // Tests single bits of the metadata flags: flags 3 sets both bits, flags 2 sets only this
        // one.
        return (metaData.getFlags() & 2) != 0;
    }

    @Override
    public boolean hasFlagBit1()
    {
        return (metaData.getFlags() & 1) != 0;
    }

    @Override
    public int getLength()
    {
        return metaData.getBookSize();
    }

    @Override
    public Position getLastPosition()
    {
        // For a book of length 500 this gives offset 499; an empty book gives 0 rather than -1.
        return new HTMLPosition(this, Math.max(getLength() - 1, 0));
    }

    public String getIdentifier()
    {
        return metaData.getPath();
    }

    /**
     * Always null, as is getIndex; getImageCover and getIndexManager forward to these.
     */
    public Image getCoverImage(Dimension arg0) {
        return null;
    }

    public Index getIndex() {
        return null;
    }

    @Override
    public HTMLBookMetaData getMetadata() {
        return metaData;
    }

    public Position getFirstPosition()
    {
        return new HTMLPosition(this, 0);
    }

    @Override
    public Position getStartReadingPosition() {
        // A stored location of -1 means none was recorded, and the first table-of-contents entry
        // is used instead.
        int offset = metaData.getStartReadingLocation();
        TableOfContents t = getTableOfContents();
        // If the location is -1 and there is no TOC, offset 0 is used.
        if(offset == -1 && ((t != null))) {
            try{
                // A null argument asks for the first entry, since there is no previous one.
                HTMLTableOfContentsEntry entry = (HTMLTableOfContentsEntry) (t.getNextEntry(null));
                if(entry == null)
                    offset = 0;
                else
                    offset = entry.getPosition().getOffset();
            }
            catch(TOCException e) {
                offset = 0;
                LOG.warning("Cannot get the first TOC entry " + e.getMessage());
            }
        }
        // Reached when the location was -1 and the table of contents was null.
        if (offset == -1)
            offset = 0;
        return new HTMLPosition(this,offset);
    }

    /**
     * Logs a stack trace when called on a closed book but still goes on to load the table of
     * contents. If loading leaves the table closed, null is returned and the next call tries
     * again.
     */
    public TableOfContents getTableOfContents() {
        if(closed)
            LOG.error("Trying to get TOC from an already closed book!", new Exception());
        if (tableOfContents != null && tableOfContents.isOpen()) {
            return tableOfContents;
        } else {
            tableOfContents = new HTMLTableOfContents(controller, this);
            tableOfContents.load(this, false);
            if (tableOfContents.isOpen()) {
                return tableOfContents;
            } else {
                return null;
            }
        }
    }

    public Position getEndPosition() {
        return null;
    }

    public int getStartPageOffset() {
        return -1;
    }

    @Override
    public WordIterator createWordIterator(Position startPosition) {
        // make sure we haven't passed a non-HTMLPosition into this method
        UserStoreService userStore = (UserStoreService) controller.getReaderSdk().getService(UserStoreService.class);
        // Null is returned when the user store service is unavailable, for fixed-layout books, and
        // for any start that is not an HTMLPosition, so callers must check for null.
        if (!userStore.isAvailable())
        {
            return null;
        }
        else if (!getMetadata().isFixedLayout() && startPosition instanceof HTMLPosition)
        {
            return new HTMLWordIterator(controller, this, startPosition);
        } else
            return null;
    }

    public WordIterator createWordIteratorNear(Position position,
        int wordOffset, int numContiguousWordsRequested, boolean isUserMoveForward)
    {
        // The position must be a ByteOffsetBasedPosition, or the cast throws ClassCastException.
        ByteOffsetBasedPosition posForDesiredWordOffset = (ByteOffsetBasedPosition) position;
        // Starts the scan earlier by the word estimate, clamped at 0. For example, byte offset
        // 1000 with wordOffset 5 starts at 1000 - 5*40 = 800.
        WordIterator temp = this.createWordIterator(new HTMLPosition(this, Math.max(posForDesiredWordOffset.getByteOffset() -(wordOffset * OFFSET_PER_WORD_UNIT), 0)));
        if (temp == null)
            return null;
        // PositionFinder walks the temporary iterator from the earlier start to find the position
        // wordOffset words from the given one.
        Position start = PositionFinder.findPosition(temp, position, wordOffset);
        // The temporary iterator is closed before the second one is created. If createWordIterator
        // returned null, no iterator is returned.
        temp.close();
        return createWordIterator(start);
    }    
    
    /**
     * Builds the range text used for both the debug trace and the error log of getTextBetween.
     */
    private static String buildRangeMessage(int startBO, int stopBO){
        StringBuilder sb = new StringBuilder(60);
        sb.append("getWords").append(' ');
        sb.append("startOffset=").append(startBO);
        sb.append(' ').append("endOffset=").append(stopBO);
        return sb.toString();
    }

    /** The text of the given length (in offsets) from an offset (the search booklet's reading). */
    public String extractText(final int start, final long length) {
        return getTextBetween(new HTMLPosition(this, start),
                new HTMLPosition(this, (int) Math.min(Integer.MAX_VALUE, start + length)));
    }

    /**
     * The end position is exclusive: endBO is one less than its offset, so the content provider
     * gets an inclusive range. For example, positions 100 and 150 read offsets 100 to 149. Any
     * failure yields "" rather than an exception.
     */
    public String getTextBetween(final Position start, final Position end) {
        int startBO = -1;
        int endBO = -1;
        try {
            startBO = ((HTMLPosition)start).getByteOffset();
            endBO = ((HTMLPosition)end).getByteOffset() -1;
            if (Log.isDebugEnabled()) LOG.debug(buildRangeMessage(startBO, endBO));
            Position bookLastPosition = getLastReadablePosition();
            // A start past the last readable position gives "" without calling the SDK.
            if (null != bookLastPosition && start.compareTo(bookLastPosition) > 0) {
                return "";
            }            
            // Equal start and end positions make an empty range.
            if (endBO == startBO - 1){
                return "";
            }
            // SDK text calls from all books are serialized on the Mobi8SDK class lock.
            synchronized(Mobi8SDK.class) {
                return sdk.getContentProvider().getText(startBO, endBO).getContent();
            }
        } catch (Exception e) {
            String message = e.getMessage();
            // These two error codes are treated as expected results of word iteration and logged
            // only at debug level; any other failure is logged as an error. Both cases return "".
            if (message != null && (message.indexOf("[ErrorCode:75]") != -1 || message.indexOf("[ErrorCode:42]") != -1)) { 
                if (Log.isDebugEnabled()) LOG.debug("WARNING Suppressed Mobi8SDKException from Word Iterator:" +
                                                e.getMessage());
                return "";
            }
            LOG.error(buildRangeMessage(startBO, endBO), e);
            return "";
        }
    }

    /**
     * Joins up to wordCount words from startPos. A space goes between words only when the later
     * word reports a leading space, and the first word never gets one. A wordCount of zero or
     * less, a start past the end, or no iterator all give "".
     */
    public String getTextForWords(final Position startPos, final int wordCount) {
        Position bookLastPosition = getLastReadablePosition();
        if (null == bookLastPosition || startPos.compareTo(bookLastPosition) > 0) {
            return "";
        }
        WordIterator iterator = createWordIterator(startPos);
        if (iterator != null) {
            try {
                StringBuffer buffer = new StringBuffer();
                for (int wordIndex = 0; iterator.hasNext() && wordIndex < wordCount; wordIndex++) {
                    WordEntry word = iterator.next();
                    if (wordIndex > 0 && word.hasLeadingSpace()) {
                        buffer.append(' ');
                    }
                    buffer.append(word.text);
                }
                return buffer.toString();
            } finally {
                // The iterator is closed even if next() throws.
                if (iterator != null) {
                    iterator.close();
                }
            }
        }
        return "";
    }
    
    /**
     * Throws IllegalArgumentException for null and ClassCastException for a non-HTMLBook; equals
     * turns both into false.
     */
    public int compareTo(Object other) {
        if (other == null)
            throw new IllegalArgumentException();
        return path.compareTo(((HTMLBook)other).path);
    }

    public boolean equals(Object o)
    {
        try
        {
            return 0 == this.compareTo(o);
        }
        catch (Exception e)
        {
            return false;
        }
    }

    public int hashCode() {
        return path.hashCode();
    }

    public int getType()
    {
        return IBook.BookType.MOBI8.getType();
    }

    public IBook.BookType getBookType() {
        return IBook.BookType.MOBI8;
    }

    /**
     * Negative positions return 1 without calling the SDK, and positions past the last offset are
     * clamped to it. An SDK failure is logged and also returns 1.
     */
    public long getUserLocationForPosition(long position) {
        long ul = 1;
        int lastPos = ((HTMLPosition) getLastPosition()).getOffset();
        if (position >= 0) {
            if (position > lastPos)
                position = lastPos;
            try {
                ul = getSdk().getBookManager().getUserLocationForPosition(position);
            }
            catch(Exception e) {
                LOG.error("Failed to convert position to user location", e);
            }
        }
        return ul;
    }   

    /**
     * User locations of zero or less return 0. Larger ones are clamped to the user location of the
     * last position, and an SDK failure returns 0.
     */
    public long getPositionForUserLocation(long userLocation)    {
        long pos = 0;
        int lastPos = ((HTMLPosition) getLastPosition()).getOffset();
        long finalUserLocation = getUserLocationForPosition(lastPos);
        if (userLocation > 0) {
            if (userLocation > finalUserLocation)
                userLocation = finalUserLocation;
            try {
                pos = getSdk().getBookManager().getPositionForUserLocation(userLocation);
            }
            catch(Exception e) {
                LOG.error("Failed to convert position to user location", e);
            }
        }
        return pos;
    }

    Mobi8SDK getSdk() {
        return sdk;
    }

    public boolean isFixedLayout() {
        return this.fixedLayout;
    }

    public IPosition getLastPositionInterface() {
        return getLastPosition();
    }

    public IPosition getFirstPositionInterface() {
        return getFirstPosition();
    }

    public ITableOfContents getTableOfContentsInterface() {
        return getTableOfContents();
    }

    public IBookMetadata getMetadataInterface()
    {
        return getMetadata();
    }

    /** Text is read up to the book's last position. */
    public Position getLastReadablePosition() {
        return getLastPosition();
    }

    /** AbstractBook's name for getTextBetween: the text from one position to another. */
    protected String extractWords(Position begin, Position end) {
        return getTextBetween(begin, end);
    }

    /** Book's name for the cover image at a size. */
    public java.awt.Image getImageCover(java.awt.Dimension size) {
        return getCoverImage(size);
    }

    /** Book's name for the text that follows a position, up to a count. */
    public String getWords(Position position, int count) {
        return getTextForWords(position, count);
    }

    // Book's members under this book's names.
    public Index getIndexManager() { return getIndex(); }
    public int getBookLength() { return getLength(); }
    public TableOfContents getTOC() { return getTableOfContents(); }
    public Position getStartPosition() { return getFirstPosition(); }
    public WordIterator getWordIterator(Position position) { return createWordIterator(position); }

    /** Page turns animate (the user's fixed-layout setting of the book). */
    public boolean isAnimated() {
        // The fixed-layout properties may be absent, and then both settings read as false.
        final com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3 p = getProperties();
        return p != null && p.isAnimate();
    }

    /** Each page turn refreshes the whole screen (the user's fixed-layout setting of the book). */
    public boolean isPageRefreshEnabled() {
        final com.amazon.ebook.booklet.reader.sdk.content.fixedlayout.FixedLayoutDataObjectV3 p = getProperties();
        return p != null && p.isPageRefresh();
    }
}
