package com.amazon.ebook.booklet.reader.SearchV2.commons;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * A SearchTask passes search results and the completion data to its listener on a single background thread.
 */
public abstract class SearchTask extends BasicWorker
{
    /**
     * Listener that receives results from this task
     */
    protected final SearchListener listener;

    /**
     * A single thread, so batches and the completion data reach the listener in the order they
     * were submitted.
     */
    private ExecutorService executor;

    /**
     * Creates a SearchTask that reports to the given listener
     *
     * @param listener The SearchListener this task provides updates to
     */
    public SearchTask(SearchListener listener)
    {
        this.listener = listener;
        executor = Executors.newSingleThreadExecutor(new ThreadFactory()
        {
            ThreadFactory defaultFactory = Executors.defaultThreadFactory();

            @Override
            public Thread newThread(Runnable r)
            {
                Thread thread = defaultFactory.newThread(r);
                thread.setName("SearchTask");
                return thread;
            }
        });
    }

    /**
     * Passes the completion data to the listener and shuts down the executor
     */
    protected void publishResult(final SearchCompleteData data)
    {
        if (isCancelled())
        {
            return;
        }
        // Queued behind any pending batches, so onSearchComplete always follows the earlier onResults
        // calls.
        executor.execute(() ->
        {
            // Checked again because the task can be cancelled after this was queued but before it
            // runs.
            if (isCancelled())
            {
                return;
            }
            listener.onSearchComplete(data);
        });
        // shutdown still runs the tasks already queued. The executor is released here, so this
        // must be the last submission.
        executor.shutdown();
        executor = null;
    }

    /**
     * Cancels this task and stops the executor
     */
    @Override
    public void cancel()
    {
        // A second cancel would otherwise reach a null executor.
        if (isCancelled())
        {
            return;
        }
        super.cancel();
        // shutdownNow drops queued batches and the completion call that have not started yet.
        if (executor != null)
        {
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    protected void processBatch(final List batch)
    {
        if (isCancelled())
        {
            return;
        }
        executor.execute(() ->
        {
            if (isCancelled())
            {
                return;
            }
            SearchResults<SearchResult> results = new SearchResults<>();
            results.addAll(batch);
            listener.onResults(results);
        });
    }

    @Override
    protected void onResult(Object result)
    {
        publishResult((SearchCompleteData)result);
    }
}
