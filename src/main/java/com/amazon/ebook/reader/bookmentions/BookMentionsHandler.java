/*
 * Keeps the shared data provider's loaded state in step with the open book and the Book Mentions
 * setting. Opening a book loads its data only while the service reports enabled. Closing a book
 * always unloads, and a setting change loads or unloads the currently open book. After each
 * render, data for the shown viewport is preloaded, but only once the provider holds loaded data.
 * The framework-facing methods cast their arguments to the reader SDK types and delegate to the
 * typed methods.
 */
package com.amazon.ebook.reader.bookmentions;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.reader.bookmentions.data.BookMentionsDataProvider;
import com.amazon.ebook.reader.bookmentions.util.BookMentionsUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.social.BookMentionsService;

/**
 * Listens for rendering, book open/close and setting change events, and loads, preloads or unloads the book
 * mentions data accordingly.
 */
public class BookMentionsHandler implements RenderingCompleteHandler,
        BookMentionsSettingChangeListener, CloseBookHandler<Book>, OpenBookHandler<Book>
{
    private BookMentionsDataProvider dataProvider;

    private BookMentionsService service;
    
    private static final Log LOG = Log.getLogger("BookMentionsHandler");

    public BookMentionsHandler(BookMentionsService service, BookMentionsDataProvider dataProvider)
    {
        this.dataProvider = dataProvider;
        this.service = service;
    }

    /**
     * Returns null when no ReaderSDK service is registered; otherwise it returns the open book as
     * found by BookMentionsUtils.
     */
    private Book getBook()
    {
        ReaderSDK readerSDK = Framework.getService(ReaderSDK.class);
        if (readerSDK == null)
        {
            return null;
        }
        return BookMentionsUtils.getOpenBook(readerSDK);
    }

    @Override
    public void onSettingChanged(boolean enabled)
    {
        Book book = getBook();
        // A setting change with no open book is ignored. The next bookOpened loads data if the
        // setting is on by then.
        if (book == null) {
            return;
        }

        if (enabled) {
            dataProvider.load(book);
        } else {
            dataProvider.unload(book);
        }
    }

    @Override
    public void bookOpened(Book book, boolean restoreLastPosition) throws EventInvalidException {
        if (service.isEnabled()) {
            dataProvider.load(book);
        }
    }
    
    @Override
    public void bookClosed(Book book, boolean wasBookOpenSuccessfull) {
        // Unloads whether or not the open succeeded and whatever the setting.
        dataProvider.unload(book);
    }
    
    /**
     * Preloads the book mentions data for the rendered viewport.
     */
    @Override
    public void loadViewport(Viewport viewport)
    {
        // Preloading is skipped until the book data has been loaded.
        if (dataProvider.isLoaded()) {
            dataProvider.preload(viewport);
        }
    }

    @Override
    public void onRenderingComplete(IViewPort viewPort) {
        // The cast means a non-Viewport IViewPort throws ClassCastException.
        this.loadViewport((Viewport) viewPort);
    }

    @Override
    public void onOpenBook(IBook book, boolean restoreLastPosition) throws EventInvalidException {
        this.bookOpened((Book) book, restoreLastPosition);
    }

    @Override
    public void onCloseBook(IBook book, boolean wasBookOpenSuccessfull) {
        this.bookClosed((Book) book, wasBookOpenSuccessfull);
    }
}
