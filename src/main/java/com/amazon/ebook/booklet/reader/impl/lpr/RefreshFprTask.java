/*
 * Brings a book's furthest page read up to date from the server's annotation journal and saves it
 * into the book's sidecar. run() uses the reader's current book when its identifier matches, or
 * else opens the book from contentPath and openKey. It then fetches the journal through
 * LprUtil.fetchLprJournal, converts it with LprUtil.toFurthestPageRead, and saves the result
 * through LprSidecarAdapter. Failures to open, fetch or convert are logged and end the task
 * without saving.
 */
package com.amazon.ebook.booklet.reader.impl.lpr;

import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.FurthestPageRead;
import com.amazon.ebook.booklet.reader.sdk.content.LprSidecarAdapter;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.net.CommunicationException;

import java.io.IOException;

/**
 * Downloads the LprJournal from Whispersync and refreshes the Furthest Page
 * Read for a book.
 */
public class RefreshFprTask implements Runnable
{

    private static final com.amazon.ebook.util.log.Log LOG = Log.getLogger("RefreshFprTask");

    /**
     * Supplies both the currently open book and the content factory used to open a different one.
     */
    private final ReaderSDK readerSdk;

    /**
     * Compared with the current book's identifier; contentPath and openKey are used only when the
     * two differ.
     */
    private final String identifier;
    private final String contentPath;
    private final String openKey;

    /**
     * Creates a task to retrieve the LPR for the given identifier. If the
     * identifier matches the identifier for the currently opened Book then the
     * Book will not be reopened.
     */
    public RefreshFprTask(ReaderSDK readerSdk, String identifier, String contentPath,
            String openKey)
    {
        this.readerSdk = readerSdk;
        this.identifier = identifier;
        this.contentPath = contentPath;
        this.openKey = openKey;
    }

    /**
     * Do not run this on the UI thread as it will block on a Whispersync
     * request
     */
    @Override
    public void run()
    {
        // Records ownership, so that only a book opened by this task is closed in finally and the
        // reader's current book stays open.
        boolean reopenedBook = false;
        Book book = null;
        try
        {
            LOG.info("Running refresh FPR task");
            book = readerSdk.getCurrentBook();
            if (book == null || !StringUtil.safeEquals(book.getIdentifier(), identifier))
            {
                reopenedBook = true;
                book = readerSdk.getContentFactory().openBook(contentPath, openKey);
                if (null == book)
                {
                    LOG.error("Book object is null -- not saving FPR");
                    return;
                }
            }
            // Blocks on the network request, and returns null when the book has no metadata.
            LprJournal journal = LprUtil.fetchLprJournal(book);
            if (journal == null)
            {
                LOG.error("LprJournal from WhisperSync was empty -- not saving FPR");
                return;
            }
            FurthestPageRead fpr = LprUtil.toFurthestPageRead(readerSdk, book, journal);
            if (fpr == null)
            {
                LOG.error("FurthestPageRead is null -- not saving FPR");
                return;
            }
            LprSidecarAdapter adapter = new LprSidecarAdapter(book);
            adapter.saveFurthestPageRead(fpr, false);
        }
        catch (BookException be)
        {
            LOG.error("Failed to open book at the specified contentPath", be);
        }
        catch (CommunicationException ce)
        {
            LOG.error("Failed to retrieve LprJournal from WhisperSync", ce);
        }
        finally
        {
            // The book can still be null here when openBook returned null.
            if (reopenedBook && book != null)
            {
                try
                {
                    book.close();
                }
                catch (IOException e)
                {
                    LOG.error("Failed to close book while saving FPR", e);
                }
            }
        }
    }

}
