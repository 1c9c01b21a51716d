/*
 * Holds a download to-do item until a book is closed. The constructor registers the handler for
 * close events. On the first close the handler unregisters itself, waits two seconds on a pool
 * thread, then passes the saved item to a new ContentToDoHandler.
 */
package com.amazon.ebook.booklet.reader.impl.todo.handler;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.restricted.webservices.todo.ToDoItem;
import com.amazon.kindle.util.osgi.ServiceAccessor;

public class DownloadOnBookCloseHandler implements CloseBookHandler<Book> {
    /**
     * Pause between the close event and handing the item on again.
     */
    private static final long reenqueueDelayMillis = 2 * 1000;
    private static final Log LOG = Log.getLogger(DownloadOnBookCloseHandler.class.getSimpleName());
    private static final LogMessage resumeDownloadMessage =
            new LogMessage("ResumingDownloadAfterBookClose", new String[] {"ASIN"});

    private final ToDoItem toDoItem;
    private final ReaderSDK readerSdk;
    private final ServiceAccessor serviceAccessor;

    public DownloadOnBookCloseHandler(final ToDoItem toDoItem, final ReaderSDK readerSdk,
            final ServiceAccessor serviceAccessor) {
        this.toDoItem = toDoItem;
        this.readerSdk = readerSdk;
        this.serviceAccessor = serviceAccessor;
        // Registration happens on construction, so the handler listens as soon as it exists and
        // keeps the item until a close fires.
        this.readerSdk.getBookEventManager().addCloseBookHandler(this);
    }

    @Override
    public void bookClosed(final Book closedBook, final boolean isCloseAll) {
        LOG.logInfo(DownloadOnBookCloseHandler.resumeDownloadMessage, new String[] {
            closedBook.getMetadata().getASIN()
        }, "");
        // One close is enough: the handler stops listening before the delayed retry is scheduled.
        this.readerSdk.getBookEventManager().removeCloseBookHandler(this);
        // Runs on the shared pool, so the close callback returns without waiting out the delay.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Wait for a bit before attempting to resume content todo download
                try {
                    // If the thread is interrupted, the wait is cut short, but the item is still
                    // handed on.
                    Thread.sleep(reenqueueDelayMillis);
                } catch (InterruptedException e) {
                    LOG.warning("Could not wait before re-enqeuing todo");
                }
                // then re-enqueue download todo
                (new ContentToDoHandler(serviceAccessor)).handleToDoItem(toDoItem);
            }
        }, DownloadOnBookCloseHandler.class.getSimpleName());
    }
}
