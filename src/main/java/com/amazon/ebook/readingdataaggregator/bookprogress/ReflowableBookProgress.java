package com.amazon.ebook.readingdataaggregator.bookprogress;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.util.log.Log;

/**
 * A calculator for reflow content readingdataaggregator progress
 */
public class ReflowableBookProgress extends BookProgress
{
    /**
     * The Constant LOG.
     */
    private final static Log LOG = Log.getLogger(ReflowableBookProgress.class.getSimpleName());



    /**
     * Default constructor.
     *
     * @param book the book
     * @param profileId current profileId
     * @param readRangesString the string indicating ranges of read pages
     */
    public ReflowableBookProgress(Book book, String profileId, final String readRangesString)
    {
        super(book, profileId, readRangesString);
    }


    /**
     * The closer to zero, the more accurate, but the higher chance of missing some actual pages read.
     */
    protected final static int PAGE_DISTANCE_THRESHOLD = 15;


    @Override
    public void recordPage(final Position startPos, final Position endPos, boolean didJump)
    {
        int pageDistance =  Math.abs(this.lastPageStart.getIntValue() - endPos.getIntValue());

        if(pageDistance <= PAGE_DISTANCE_THRESHOLD)
        {
            recordBackwardPage(startPos, endPos, didJump);
        }
        else
        {
            pageDistance =  Math.abs(startPos.getIntValue() - this.lastPageEnd.getIntValue());

            if(pageDistance <= PAGE_DISTANCE_THRESHOLD )
            {
                recordForwardPage(startPos, endPos, didJump);
            }
            else // this is a support for multi-column (there could still be a non-contiguous problem)
            {
                // This allows for multi-column pages. Example: old end 200 plus 15 gives 215,
                // which counts as forward if 215 falls inside the new page.
                int prevEnd = this.lastPageEnd.getIntValue() + PAGE_DISTANCE_THRESHOLD;; //include some fuzz try to account for page margins.
                if(prevEnd >= startPos.getIntValue() && prevEnd <= endPos.getIntValue()) //check if both ends are in the range
                {
                    recordForwardPage(startPos, endPos, didJump);

                    if (LOG.isDebugEnabled())
                    {
                        LOG.debug("Included previous page start " + this.lastPageStart.getIntValue()
                                  + " and current page end " + endPos.getIntValue());
                    }
                }
                else
                {
                    int curEnd = endPos.getIntValue() + PAGE_DISTANCE_THRESHOLD; //include some fuzz try to account for page margins.
                    // This mirrors the check for a backward move: the new end plus 15 falls within
                    // the old page.
                    if(curEnd >= this.lastPageStart.getIntValue() && curEnd <= this.lastPageEnd.getIntValue()) //check if both ends are in the range
                    {
                        recordBackwardPage(startPos, endPos, didJump);
                        if (LOG.isDebugEnabled())
                        {
                            LOG.debug(" and current page start " + startPos.getIntValue()
                                    + "Included previous page end " + this.lastPageEnd.getIntValue());
                        }
                    }
                    else
                    {
                        //today we are not included any pages skipped by the user (so no useful range will
                        //occur in this case)
                        if(!didJump)
                        {
                            // When no range matches, only the current page is marked and the
                            // anchors are reset to it.
                            markRangeRead(startPos.getIntValue(), endPos.getIntValue());
                        }

                        this.lastPageStart = startPos;
                        this.lastPageEnd = endPos;

                        if (LOG.isDebugEnabled())
                        {
                            LOG.debug("Included current page start " + startPos.getIntValue()
                                      + " and current page end " + endPos.getIntValue());
                        }
                    }
                }
            }
        }
    }


}
