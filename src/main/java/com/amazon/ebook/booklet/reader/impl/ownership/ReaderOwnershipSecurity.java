/*
 * Checks temporarily owned books on navigation and close, and deletes the current book through the
 * ownership manager when a check fails. The checks are: a read-for-free book is off the
 * ReadForFreeService network, the manager's timer is missing, or, every fifth navigation, no time
 * remains. The manager, SDK and navigation counter are static, so each construction replaces the
 * shared manager and SDK, and the count carries over between books. Deletions and dialogs are
 * queued with invokeLater, so they run after the handler returns.
 */
package com.amazon.ebook.booklet.reader.impl.ownership;

import com.amazon.ebook.booklet.reader.plugin.ownership.timed.util.TimedOwnershipDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.ownership.ReaderOwnershipManager;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.NavigationHandler;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;
import com.amazon.kindle.reader.commons.interfaces.IBook;

public class ReaderOwnershipSecurity implements
       CloseBookHandler<Book>, NavigationHandler<Book> {
    private static final Log LOG = Log.getLogger("ReaderOwnershipSecurity");

    // check for drm time limit every fifth navigation
    private static final int maxNavigationsPerCheck = 5;

    /**
     * Static and never reset when the book changes, so a new book's first time check can come
     * after fewer than five navigations.
     */
    private static int navigationCount = 0;

    private static ReaderOwnershipManager ownershipManager;

    private static ReaderSDK readerSdk;

    /**
     * The last navigated book; the queued runnables read it later, so a newer navigation may have
     * replaced it by then.
     */
    private Book currentBook;
    
    public ReaderOwnershipSecurity(ReaderOwnershipManager ownershipManager, ReaderSDK readerSdk) {
        ReaderOwnershipSecurity.ownershipManager = ownershipManager;
        ReaderOwnershipSecurity.readerSdk = readerSdk;
    }

    /**
     * On a refreshing close of a read-for-free, temporarily owned book that is off the network,
     * the deletion is queued on the SDK rather than run inline.
     */
    public void onBookClosed(final Book closedBook, final boolean refresh) {
        if (refresh &&  ownershipManager.isTemporarilyOwned() && ownershipManager.isReadForFree() && !ownershipManager.isInReadForFreeNetwork()) {
            readerSdk.invokeLater(new Runnable() {
                   public void run () {
                       ownershipManager.deleteCurrentBook();
                   }
            });
        }
    }

    @Override
    public void onNavigation(ReaderNavigationEvent<Book> event) {
        if (ownershipManager.isTemporarilyOwned()) {
            currentBook = event.getSource();

            //check for network connectivity when reading rff titles
            if (ownershipManager.isReadForFree() && !ownershipManager.isInReadForFreeNetwork()) {
                // The network check and the timer checks below are independent, so one navigation
                // can queue two deletions.
                readerSdk.invokeLater(new Runnable() {
                    public void run () {
                        LOG.info("Device has left Read For Free network, deleting content");
                        String asin = currentBook.getMetadata().getASIN();
                        String cdeType = currentBook.getMetadata().getCdeType();
                        String bookletName = ((BookletContext) readerSdk.getContext()).getName();
                        ownershipManager.deleteCurrentBook();
                        new TimedOwnershipDialog(bookletName, 3, readerSdk, asin,
                                                 cdeType).postDialog();
                    }
                });
            }

            // Counted only for temporarily owned books.
            navigationCount++;

            //check for detection of timer errors for all temporarilyOwned
            if (!ownershipManager.isTimerValid()) {
                // A missing timer is checked on every navigation, ahead of the five-navigation
                // time check.
                LOG.error("Detected navigation event breaking time-based DRM, deleting content");
                readerSdk.invokeLater(new Runnable() {
                    public void run () {
                        String asin = currentBook.getMetadata().getASIN();
                        String cdeType = currentBook.getMetadata().getCdeType();
                        String bookletName = ((BookletContext) readerSdk.getContext()).getName();
                        ownershipManager.deleteCurrentBook();
                        new TimedOwnershipDialog(bookletName, 4, readerSdk,
                                                 asin, cdeType).postDialog();
                    }
                });
            } else if (navigationCount >= maxNavigationsPerCheck) {
                navigationCount = 0;
                //check for time
                if (ownershipManager.getTimeRemaining() <= 0) {
                    LOG.error("Possible Hack Attempt: Detected navigation event breaking time-based DRM, deleting content");
                    readerSdk.invokeLater(new Runnable() {
                        public void run () {
                            String asin = currentBook.getMetadata().getASIN();
                            String cdeType = currentBook.getMetadata().getCdeType();
                            String bookletName = ((BookletContext) readerSdk.getContext()).getName();
                            ownershipManager.deleteCurrentBook();
                            new TimedOwnershipDialog(bookletName, 4, readerSdk, asin,
                                                     cdeType).postDialog();
                        }
                    });
                }
            }
        } else {
            // Removing itself stops further checks until openBook adds the handler again for a
            // read-for-free book.
            LOG.warning("Reader Ownership Security was running on a non-temporarily owned book!");
            readerSdk.getEventDispatcher().removeHandler(this);
        }
    }

    /**
     * Passes the generic close event to onBookClosed; the cast requires the dispatched book to be
     * a Book.
     */
    public void handleBookClosed(IBook book, boolean refresh) {
        onBookClosed((Book)book, refresh);
    }
}
