package com.amazon.ebook.readingdataaggregator.bookprogress;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;

/**
 * A calculator for fixed-layout content readingdataaggregator progress
 */
public class FixedLayoutBookProgress extends BookProgress
{
    /**
     * The Constant LOG.
     */
    private final static Log LOG = Log.getLogger(FixedLayoutBookProgress.class.getSimpleName());


    /**
     * Default constructor.
     *
     * @param book the book
     * @param profileId current profileId
     * @param readRangesString the string indicating ranges of read pages
     */
    public FixedLayoutBookProgress(Book book, String profileId, final String readRangesString)
    {
        super(book, profileId, readRangesString);
    }


    /**
     * Page distance less than Page distance treshold are considered as backward or forward turn.
     * Greater values are considered to be jumps.
     */
    protected final static int PAGE_DISTANCE_THRESHOLD = 5;


    @Override
    public void recordPage(final Position startPos, final Position endPos, boolean didJump)
    {
        // If the old page start is within 5 of the new page end, the turn is treated as backward.
        // Example: 100 against 103 gives 3.
        int pageDistance =  Math.abs(this.lastPageStart.getIntValue() - endPos.getIntValue());

        if(pageDistance <= PAGE_DISTANCE_THRESHOLD)
        {
            recordBackwardPage(startPos, endPos, didJump);
        }
        else
        {
            // If the new page start is within 5 of the old page end, the turn is treated as
            // forward.
            pageDistance =  Math.abs(startPos.getIntValue() - this.lastPageEnd.getIntValue());

            if(pageDistance <= PAGE_DISTANCE_THRESHOLD)
            {
                recordForwardPage(startPos, endPos, didJump);
            }
            else
            {
                //today we are not included any pages skipped by the user (so no useful range will
                //occur in this case)
                if(!didJump)
                {
                    // On a far move only the current page is marked, so the skipped positions stay
                    // unread.
                    markRangeRead(startPos.getIntValue(), endPos.getIntValue());
                }

                this.lastPageStart = startPos;
                this.lastPageEnd = endPos;
            }
        }
    }


}
