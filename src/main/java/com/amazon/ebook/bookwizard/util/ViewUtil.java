/*
 * Builds the "next" toggle button from the common resources, and fetches the next books to rate
 * while starting downloads of their cover images. createButton, createMultilineButton and
 * getBooksToRate only delegate to the two working methods. prefetchCoverImages asks the queue
 * controller for the next books, merges them with the books the controller already holds as
 * prefetched, and requests a cover download for each one. It returns only the newly fetched books.
 */
package com.amazon.ebook.bookwizard.util;

import com.amazon.agui.swing.MultilineToggleButton;
import com.amazon.ebook.bookwizard.CoverImageDownloadListener;
import com.amazon.ebook.bookwizard.CoverImageDownloader;
import com.amazon.ebook.bookwizard.data.RateableBookQueueController;
import com.amazon.ebook.bookwizard.model.BWBook;
import com.amazon.ebook.bookwizard.servicewrapper.BookWizardServiceConnectionException;
import com.amazon.ebook.bookwizard.view.AccessibleMultiLineToggleButton;
import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.border.Border;

public final class ViewUtil {

    /**
     * Number of books requested from the queue in each call to prefetchCoverImages.
     */
    private static final int PREFETCH_COUNT = 3;
    private static final Log LOG = Log.getLog("BookWizard:ViewUtil");

    public static MultilineToggleButton createButton(Action action) { return createNextButton(action); }

    public static MultilineToggleButton createMultilineButton(Action action) { return createNextButton(action); }

    public static List getBooksToRate() throws BookWizardServiceConnectionException { return prefetchCoverImages(); }

    /**
     * Creates and returns a new instance for the next button
     */
    public static MultilineToggleButton createNextButton(Action action) {
        // The text, font, size, border and xor time all come from this one bundle; a missing key
        // throws MissingResourceException, and a value of the wrong type throws ClassCastException
        // at the cast.
        ResourceBundle resInst = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.BWCommonResources");
        AccessibleMultiLineToggleButton nextButton = new AccessibleMultiLineToggleButton(
        		resInst
                .getString("NextAction.button.text"),
                (Font) resInst.getObject("NextAction.button.font"),
                (Dimension) resInst.getObject("NextAction.button.dim"),
                (Border) resInst.getObject("NextAction.button.default.border"),
                action);
        // The xor time resource must be stored as an Integer object for this cast to succeed.
        nextButton
                .setXorTime((Integer) resInst.getObject("NextAction.button.xor.time"));
        return nextButton;
    }
    
    /**
     * Fetches the next books and prefetches the cover images of those books
     * and of the already prefetched books.
     * 
     * @return the next books
     * @throws BookWizardServiceConnectionException
     */
    public static List prefetchCoverImages() throws BookWizardServiceConnectionException {
        // fetch the book data and prefetch the images for top few books
        List nextBooks = RateableBookQueueController.getInstance().nextBooks(PREFETCH_COUNT);
        if (Log.isDebugEnabled()) {
            LOG.debug("Prefetch the images for next set of books");
        }
        // Read after nextBooks, so it reflects the controller's state once that call returns.
        List books = RateableBookQueueController.getInstance().getPrefetchedBooks();
        List bookList = new ArrayList();
        // Either list may be null; a null list is skipped, so with both null the loop does nothing
        // and the method returns null.
        if (nextBooks != null) {
            bookList.addAll(nextBooks);
        }
        if (books != null) {
            bookList.addAll(books);
        }
        // The lists are not deduplicated, so a book present in both is passed to the downloader
        // once for each list.
        for (Iterator iter = bookList.iterator(); iter.hasNext();) {
            BWBook book = (BWBook) iter.next();
            if (Log.isDebugEnabled()) {
                LogUtil.logBook(LOG, book, "Logging the book info for the Prefetch the iamges");
            }
            // The cover size is read from the ratings bundle, which is looked up again for every
            // book.
            ResourceBundle resInst = ResourceBundle.getBundle("com.amazon.ebook.bookwizard.resources.RatingsResources");
            // The listener is created with a null first argument and the book's cover image, and
            // is handed to the downloader with the same image.
            CoverImageDownloadListener downloadListener = new CoverImageDownloadListener(null,
                    book.getCoverImage());
            CoverImageDownloader.getInstance().download(book.getCoverImage(),
                    (Dimension) resInst.getObject("coverImage.dim"), downloadListener);
        }
        // The prefetched books are only downloaded, never returned; callers get the possibly null
        // result of nextBooks.
        return nextBooks;
    }
}
