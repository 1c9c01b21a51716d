package com.amazon.ebook.readingdataaggregator.bookprogress;

import com.amazon.ebook.booklet.reader.annotation.personal.EndReadingLocation;
import com.amazon.ebook.booklet.reader.impl.todo.ErlUtil;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.booklet.reader.sdk.content.LastPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.lang.InversionList;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.restricted.runtime.Framework;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

/**
 * Book Progress is the base class for calculating the book progress percentage for a book
 */
public abstract class BookProgress implements CloseBookHandler<Book>, ShownBookHandler<Book>
{
    /**
     * The Constant LOG.
     */
    private final static Log LOG = Log.getLogger(BookProgress.class.getSimpleName());

    /**
     * The TOTAL_READABLE_POSITIONS_MESSAGE message.
     */
    private final static LogMessage TOTAL_READABLE_POSITIONS_MESSAGE =
            new LogMessage("TotalReadablePositionsInBook", new String[] {"startPosition", "EndPosition"});


    /**
     * The INIT_END_POS_MESSAGE message.
     */
    private final static LogMessage INIT_END_POS_MESSAGE =
            new LogMessage("InitializingEndPos", new String[] {"EndPosition"});



    /**
     * The Constant for marking the unset position of the end position.
     */
    private final static int UNSET_POSITION = -1;

    /**
     * Book Start Position
     */
    protected final int bookStartPosition;

    /**
     * Progress end position of the book.
     */
    protected int endPosition = UNSET_POSITION;

    /**
     * Start position of each page read
     */
    protected Position lastPageStart = null;

    /**
     * End position of each page read
     */
    protected Position lastPageEnd = null;

    /**
     * Direction of the previous page turn; UNSET_POSITION until the first update.
     */
    protected int lastDirection = -1;

    /**
     * The book
     */
    protected final Book book;

    /**
     * The book metadata
     */
    protected BookMetadata bookMetadata;

    /**
     * Range of locations read in the book
     */
    protected final InversionList readRanges;

    /**
     * Profile ID
     */
    protected final String profileId;




    /**
     * Default constructor.
     *
     * @param book the book
     * @param profileId current profileId
     * @param readRangesString the string indicating ranges of read pages
     */
    public BookProgress(Book book, String profileId, final String readRangesString)
    {
        super();

        if (book == null)
            throw new IllegalArgumentException("Book cannot be null");

        ReaderSDK readerSDK =Framework.getService(ReaderSDK.class);

        readerSDK.getEventRegistry().register(this);

        this.book = book;
        this.bookMetadata = book.getMetadata();
        this.profileId = profileId;
        int startPosition = book.getStartReadingPosition().getIntValue();
        // A start reading position of zero or less falls back to the beginning position of the
        // book.
        this.bookStartPosition = (startPosition > 0 ? startPosition : book.getBeginningPosition().getIntValue());

        // An empty or unparseable string gives an empty list, never null.
        this.readRanges = parseRanges(readRangesString);
    }



    /**
     * Initialize the End position
     *
     * @param book the book shown
     */
    public void initEndPosition(Book book)
    {
        // The end reading location is preferred; if there is none, the end of the book is used.
        this.endPosition = getEndReadingPosition().getIntValue();
        LOG.logInfo(INIT_END_POS_MESSAGE,
                new String[] {Long.toString(this.endPosition)}, "Initializing End Reading Position");

    }


    /**
     * Calculate and set the position for the last location on the book.
     */
    private Position getEndReadingPosition()
    {
        EndReadingLocation erl = ErlUtil.getEndReadingLocation(book);

        if(erl != null && erl.getPosition() != null)
        {
            return erl.getPosition();
        }
        else
        {
            return book.getEndPosition();
        }
    }

    /**
     * Unregister the listeners.
     */
    public void unregisterListener(Book book, boolean b)
    {
        ReaderSDK readerSDK =Framework.getService(ReaderSDK.class);

        readerSDK.getEventRegistry().unregister(this);
    }


    /**
     * Getter to retrieve total Positions
     */
    public int getTotalPositions()
    {
        // This is a fixed 100 and does not depend on the book.
        return 100;
    }


    /**
     * Getter to retrieve total Positions
     */
    public long getTotalPositionsLong()
    {
        return 100;
    }

    
    /**
     * Fix up the arrays by string into an InversionList
     * @param ranges String of form [#-#],[#-#]...
     * @return InversionList of read positions
     */
    public static InversionList parseRanges(final String ranges)
    {
        InversionList result = null;
        try
        {
            // Null or empty input gives an empty list.
            if (!StringUtil.isNotEmpty(ranges))
            {
                result = new InversionList();
            }
            else
            {
                result = InversionList.parse(ranges);
            }
        }
        catch(ParseException e)
        {
            LOG.error("ParseException while trying to construct inversion list from the string:" + ranges, e);
            result = new InversionList();
        }
        return result;
    }



    /**
     * Retrieve the underlying book associated with this progress calculation.
     *
     * @return the underlying book associated with this progress calculation
     */
    public synchronized Book getBook()
    {
        return book;
    }


    /**
     * Retrieve
     *
     * @return the {@link BookMetadata}
     */
    public synchronized BookMetadata getBookMetadata()
    {
        return bookMetadata;
    }


    /**
     * Return a string of read ranges # - #, #. - #, ...
     * @return Returns a string form of the ranges of pages read
     */
    public String getReadRangesString()
    {
        return(readRanges.toRangeString());
    }


    /**
     * Updates the reading progress
     *
     * @param screenInfo current screen that is of interest
     * @param direction the current navigation direction
     */
    public void updateProgress(final ScreenInfo screenInfo, int direction)
    {
        updateProgress(screenInfo, direction, false);
    }


    /**
     * Updates the reading progress
     *
     * @param screenInfo current screen that is of interest
     * @param direction the current navigation direction
     * @param didJump did this progress result from a jump
     */
    public void updateProgress(final ScreenInfo screenInfo, int direction, boolean didJump)
    {
        if (screenInfo == null)
        {
            return;
        }

        // The end is resolved lazily, because markRangeRead clamps to it and an unset -1 would
        // clamp every range to -1.
        if(endPosition == UNSET_POSITION)
        {
            this.endPosition = getEndReadingPosition().getIntValue();

            LOG.logInfo(INIT_END_POS_MESSAGE,
                    new String[] {Long.toString(this.endPosition)}, "Initializing End Reading Position");
        }

        Position startPos = screenInfo.getRange().getBeginningPosition();
        Position endPos = screenInfo.getRange().getEndPosition();

        // The first update seeds the previous page from the last page read. If there is none, it
        // uses the start reading position, or the beginning when that position is negative.
        if (lastPageStart == null)
        {
            LastPageRead lastPageRead = book.getLastPageRead();

            if (lastPageRead != null)
            {
                lastPageStart = lastPageRead.getPosition();
            }
            else
            {
                Position startOfSection = book.getStartReadingPosition();
                lastPageStart = startOfSection.getIntValue() < 0
                                ? book.getBeginningPosition() : startOfSection;
            }

            lastPageEnd = lastPageStart;
        }

        // Routing uses the previous call's direction, not the current one: 0 forward, 1 backward,
        // anything else the subclass heuristic.
        if(this.lastDirection != UNSET_POSITION)
        {
            switch(this.lastDirection)
            {
                case 0:
                {
                    recordForwardPage(startPos, endPos, didJump);
                    break;
                }

                case 1:
                {
                    recordBackwardPage(startPos, endPos, didJump);
                    break;
                }

                default:
                {
                    recordPage(startPos, endPos, didJump);

                }
            }
        }
        else
        {
            // On the first update the range is recorded from the seeded last page to the current
            // page end.
            recordForwardPage(startPos, endPos, didJump);

            if (LOG.isDebugEnabled())
            {
                LOG.debug("Included current page start " + startPos.getIntValue()
                          + " and current page end " + endPos.getIntValue());
            }

        }
        this.lastDirection = direction;
    }


    /**
     * Record page turn forward.
     *
     * @param startPos the start position
     * @param endPos the end position
     * @param didJump true if we just transitioned from within-section to a new section or vice-versus.
     */
    protected void recordForwardPage(final Position startPos, final Position endPos, boolean didJump)
    {
        // On a jump nothing is marked. The anchor moves to the new page end so the next turn does
        // not cover the gap.
        if(didJump)
        {
            this.lastPageEnd = endPos;
            this.lastPageStart = endPos;
        }
        else
        {
            // Example: lastPageStart 100 and endPos 160 mark 100 to 160, which covers both the
            // previous and the current page.
            markRangeRead(this.lastPageStart.getIntValue(), endPos.getIntValue());

            this.lastPageStart = startPos;
            this.lastPageEnd = endPos;
        }
    }


    /**
     * Record page turn backward.
     *
     * @param startPos the start position
     * @param endPos the end position
     * @param didJump true if we just transitioned from within-section to a new section or vice-versus.
     */
    protected void recordBackwardPage(final Position startPos, final Position endPos, boolean didJump)
    {
        if(didJump)
        {
            this.lastPageEnd = startPos;
            this.lastPageStart = startPos;
        }
        else
        {
            // This mirrors the forward case, marking from the new page start to the old page end.
            markRangeRead(startPos.getIntValue(), this.lastPageEnd.getIntValue());
            this.lastPageStart = startPos;
            this.lastPageEnd = endPos;
        }
    }


    /**
     * Marks the range based on the method called
     *
     * @param startPos start position of the range
     * @param endPos end position of the range
     * @param didJump true if the turn was a jump to a new section
     */
    public abstract void recordPage(final Position startPos, final Position endPos, boolean didJump);


    /**
     * return the number of read positions.
     * @return the number of read positions
     */
    public int getReadPositionCount()
    {
        return this.readRanges.size();
    }


    /**
     * Caculates the total number of readable positions in the current book
     *
     * @return total number of readable positions in the current book
     */
    public int getTotalReadablePositions()
    {
        // Example: start 10 and end 510 give 500. A result of zero or less returns 1, so callers
        // can divide by it safely.
        final int positions = (this.endPosition - this.bookStartPosition);
        LOG.logInfo(TOTAL_READABLE_POSITIONS_MESSAGE, new String[] {Long.toString(this.bookStartPosition),
                        Long.toString(this.endPosition)}, "Total readable positions in a book");
        return ((positions > 0) ? positions : 1);
    }


    /**
     * Marks a position read in the range
     *
     * @param startPos start position of the read range
     * @param endPos end position of the read range
     */
    protected void markRangeRead(int startPos, int endPos)
    {
        int start;
        int end;

        // order
        if(startPos < endPos)
        {
            start = startPos;
            end = endPos;
        }
        else
        {
            start = endPos;
            end = startPos;
        }

        // Both ends are clamped to the range from bookStartPosition to endPosition. A range wholly
        // outside that span collapses to a single edge point.
        start = Math.min(Math.max(start, this.bookStartPosition), this.endPosition);
        end = Math.min(Math.max(end, this.bookStartPosition), this.endPosition);

        this.readRanges.addRange(start, end);

    }


    /**
     * Static method for finding the number of positions that are read in a set of
     * ranges.
     * @param ranges encoded ranges to find the number of positions in
     * @return the number of positions in <code>ranges</code>.  Will
     * return 0 if <code>ranges</code> isn't well formed.
     */
    public static int countPositions(final String ranges)
    {
        return parseRanges(ranges).size();
    }

    // The reading data store's names: the progress location is the read ranges string and the
    // progress "percent" the number of positions read (bounded by the page count by callers).

    public String getProgressLocation() { return getReadRangesString(); }

    public int getPageCount() { return getTotalReadablePositions(); }

    public int getReadAmount() { return getReadPositionCount(); }

    public int getTotalAmount() { return getTotalReadablePositions(); }

    public void addPage(final ScreenInfo screenInfo, int direction) { updateProgress(screenInfo, direction); }

    public void addPage(final ScreenInfo screenInfo, int direction, boolean didJump) { updateProgress(screenInfo, direction, didJump); }

    /** The positions read in the ranges string. */
    public static int getProgressPercent(final String ranges) { return countPositions(ranges); }

    /** The positions read in the union of several ranges strings. */
    public static int getPreferredProgressPercent(final List ranges) { return countReadPositions(ranges); }

    /** The union of several ranges strings, as one ranges string. */
    public static String getPreferredLocation(final List ranges) { return getReadRangesString(ranges); }


    /**
     * Static method for finding the number of positions that are read in a list of
     * encoded ranges.
     * @param ranges list of encoded ranges to find the number of positions in
     * @return the number of positions in <code>ranges</code>, or 0 if
     * no ranges could be parsed.
     */
    public static int countReadPositions(final List ranges)
    {

        // The list is parsed twice; a null result, from an empty or null list, counts as 0.
        return (parseRangeList(ranges) == null ? 0 : parseRangeList(ranges).size());

    }


    /**
     * Combine a list of encoded ranges into a single range string
     * @param ranges list of strings of form [#-#],[#-#]...
     * @return string form of the combined read positions
     */
    public static String getReadRangesString(List ranges)
    {
       return(parseRangeList(ranges) == null ? "" : parseRangeList(ranges).toRangeString());
    }


    /**
     * Fix up list the arrays by string into an InversionList
     * @param ranges list of strings of form [#-#],[#-#]...
     * @return InversionList of read positions
     */
    public static InversionList parseRangeList(final List ranges)
    {
        if(ranges == null || ranges.isEmpty())
        {
            return null;
        }

        Iterator<String> itr = ranges.iterator();
        InversionList result = null;

        try
        {
            // If a later entry fails to parse, the partly merged result from the earlier entries
            // is still returned. If the first entry fails, the result is null.
            result = InversionList.parse(itr.next());

            while(itr.hasNext())
            {
                result.addAll(InversionList.parse(itr.next()));
            }
        }
        catch(ParseException e)
        {
            LOG.error("ParseException while trying to construct inversion list from the string:", e);
        }

        return result;
    }


    /**
     * @return the readRanges
     */
    public InversionList getReadRanges()
    {
        return this.readRanges;
    }



    /**
     * @param newRanges the readRanges to add
     */
    public void addReadRanges(final InversionList newRanges)
    {
        this.readRanges.addAll(newRanges);
    }


    public void onBookShown(IBook t)
    {
        initEndPosition((Book)t);
    }


    public void onBookClosed(IBook t, boolean b)
    {
        unregisterListener((Book)t, b);
    }

}
