package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.net.CommunicationException;

import java.io.IOException;

/**
 * Retrieves the most recently read progress(MRPR) for a book. This updates
 * values in the sidecar directly rather than returning them.
 */
public class RefreshMrprTask implements Runnable
{

    private static final Log LOG = Log.getLogger("RefreshMrprTask");

    private final ReaderSDK readerSdk;
    private final String contentPath;
    private final String openKey;

    /**
     * Creates a task to retrieve and save the MRPR for the given contentPath.
     */
    public RefreshMrprTask(ReaderSDK readerSdk, String contentPath, String openKey)
    {
        this.readerSdk = readerSdk;
        this.contentPath = contentPath;
        this.openKey = openKey;
    }

    /**
     * NOTE: Do not run this on the UI thread as it will block on a Whispersync
     * synchronous request
     */
    @Override
    public void run()
    {
        Book book = null;
        try
        {
            // Always opens its own Book, even when it is the current one, and always closes it in
            // finally.
            book = readerSdk.getContentFactory().openBook(contentPath, openKey);
            // If openBook gives null, fetchLprJournal returns null and the task stops at the
            // warning below.
            LprJournal journal = LprUtil.fetchLprJournal(book);
            if (journal == null) {
                LOG.warning("Received an empty journal when trying to retrieve from WhisperSync");
                return;
            }
            Book frequentlyUpdatedSidecarBook = book;
            // If the currently opened book is the book we're updating use that book object instead
            if(readerSdk.getCurrentBook() != null && StringUtil.safeEquals(readerSdk.getCurrentBook().getPath(), contentPath))
            {
                frequentlyUpdatedSidecarBook = readerSdk.getCurrentBook();
            }
            // A null most recent entry converts to null, and nothing is saved.
            if (LprUtil.toUpdatedLpr(readerSdk, book, journal.getMostRecentEntry()) != null) {
                LprSidecarAdapter sidecarAdapter = new LprSidecarAdapter(frequentlyUpdatedSidecarBook);
                sidecarAdapter.saveUpdatedLpr(LprUtil.toUpdatedLpr(readerSdk, book, journal.getMostRecentEntry()));
            }
        }
        catch (BookException e)
        {
            LOG.error("Failed to open content to retrieve MRPR for", e);
        }
        catch (CommunicationException ce)
        {
            LOG.error("Failed to retrieve MRPR due to connection problem", ce);
        }
        finally
        {
            if (book != null)
            {
                try
                {
                    book.close();
                }
                catch (IOException e)
                {
                    LOG.error("Failed to close book while retrieving MRPR", e);
                }
            }
        }
    }

}
