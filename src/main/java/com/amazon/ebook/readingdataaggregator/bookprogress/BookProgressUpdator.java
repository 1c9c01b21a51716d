package com.amazon.ebook.readingdataaggregator.bookprogress;

import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.util.thread.ThreadPool;

/**
 * This class provides the ability to update the book reading progress asynchronously.
 *
 */
public abstract class BookProgressUpdator
{

    protected ScreenInfo screenInfo;
    protected BookProgress bookProgress;
    protected String threadId;


    /**
     * Default constructor.
     *
     * @param bookProgress Book progress of concern that is used for the reading progress calculation
     * @param screenInfo current book screen
     * @param threadId thread id
     */
    public BookProgressUpdator(BookProgress bookProgress, ScreenInfo screenInfo, String threadId)
    {
        this.bookProgress = bookProgress;
        this.screenInfo = screenInfo;
        this.threadId = threadId;
    }



    /**
     * Update the read range
     */
    public void update()
    {
        // The runnable is queued under threadId, so updates that share an id run under that key.
        ThreadPool.getInstance().execute(new Runnable()
        {
            @Override
            public void run()
            {
                // A null progress is skipped silently on the worker thread.
                if(bookProgress != null)
                {
                    doUpdate();
                }
            }
        }, this.threadId);
    }


    /**
     * Abstract method to perform the book progress update
     * These should be done on a background thread.
     */
    public abstract void doUpdate();

}
