package com.amazon.ebook.booklet.yjreader.impl.ondemand;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.GotoPositionHandler;
import com.amazon.ebook.booklet.reader.sdk.event.NextPageHandler;
import com.amazon.ebook.booklet.reader.sdk.event.PreviousPageHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

/**
 * 
 * Refreshes the on-demand asset download percentage on screen whenever page
 * navigation happens or a book is shown, and notifies the download manager
 * when a book is closed.
 * 
 */
public class BookSwitchHandler implements GotoPositionHandler, NextPageHandler, PreviousPageHandler, CloseBookHandler<Book>, ShownBookHandler<Book> {

    private OnDemandAssetDownloadManager downloadManager;

    /**
     * The BookSwitchHandler constructor.
     * 
     * @param downloadManager the downloadManager.
     * @param readerSDK the readerSDK.
     */
    public BookSwitchHandler(OnDemandAssetDownloadManager downloadManager, ReaderSDK readerSDK) {
        // Registers before downloadManager is assigned, so an event delivered during registration
        // would find a null manager.
        readerSDK.getEventManager().register(this);
        this.downloadManager = downloadManager;
    }

    /**
     * The goToPosition method.
     * @param p the position.
     * @param dir the direction.
     * 
     */
    public void goToPosition(Position p, int dir) {
        downloadManager.showPercentageOnScreen();
    }

    /**
     * Called on next page navigation.
     * 
     * @param elementToShow the element to show
     * @param viewportSize the size of viewport.
     * 
     */
    public void onNextPage(ScreenInfo elementToShow, Viewport viewportSize) {
        downloadManager.showPercentageOnScreen();
    }
    /**
     * Called on previous page navigation.
     * 
     * @param pageToShow the page to show
     * @param viewportSize the size of viewport.
     * 
     */
    public void onPreviousPage(ScreenInfo pageToShow, Viewport viewportSize) {
        downloadManager.showPercentageOnScreen();
    }
    /**
     * The priority of the handler.
     * 
     * @return prority of the handler.
     */
    public int getPriority() {
        // A priority of 0 and a delay of 0 are the values this handler gives the event manager.
        return 0;
    }

    /**
     * Called when a book is closed.
     * 
     * @param book the book whose close event occurred.
     * @param isLaunchingAnotherBook whether another was being launched at the time the book was being closed.
     */
    public void onCloseBook(Book book, boolean isLaunchingAnotherBook) {
        // Books without metadata are ignored, because the manager is keyed by cdeKey and cdeType.
        if(book.getMetadata() != null) {
            this.downloadManager.onBookClose(book.getMetadata().getCdeKey(), book.getMetadata().getCdeType());
        }
    }

    /**
     * Called when a book is shown.
     * 
     * @param book the book that was shown
     */
    public void onShownBook(Book book) {
        this.downloadManager.showPercentageOnScreen();
    }

    /**
     * The delay of the handler.
     * 
     * @return always 0.
     */
    public long getDelay() {
        return 0;
    }

    /**
     * @see CloseBookHandler#handleCloseBook(IBook, boolean)
     */
    public void handleCloseBook(IBook book, boolean isLaunchingAnotherBook) {
        // The cast assumes every closed or shown IBook is a Book. Any other type throws
        // ClassCastException.
        onCloseBook((Book)book, isLaunchingAnotherBook);
    }

    /**
     * @see ShownBookHandler#handleShownBook(IBook)
     */
    public void handleShownBook(IBook book) {
        onShownBook((Book)book);
    }
}
