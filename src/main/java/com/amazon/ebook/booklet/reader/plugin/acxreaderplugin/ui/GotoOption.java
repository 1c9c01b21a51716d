/*
 * Base for reader menu options that move within the open book. isEnabled turns the option off
 * while no book is open and otherwise asks the subclass through isEnabledForBook. navigate gets
 * the navigator, lets the subclass move with canNavigate, then updates the reader view.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderOption;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogEvent;

import java.awt.event.ActionEvent;

public abstract class GotoOption extends ReaderOption
{
    private static final Log LOG = Log.getLog("GotoOptionImpl");
    private static final LogEvent NAVIGATOR_FAILURE_EVENT = new LogEvent("getNavigatorFailure");
    /**
     * Kept here as well as being passed to ReaderOption, for the book, navigator and view lookups
     * below.
     */
    private final ReaderSDK sdk;

    /**
     * The string argument is passed unchanged to ReaderOption.
     */
    public GotoOption(String s, ReaderSDK readerSDK)
    {
        super(s, readerSDK);
        sdk = readerSDK;
    }

    /**
     * Disabled while no book is open; otherwise the subclass decides.
     */
    public boolean isEnabled()
    {
        final Book book = sdk.getBook();
        if (book == null) {
            return false;
        }
        return isEnabledForBook(book);
    }

    /**
     * Called only from isEnabled, and only with a non-null book.
     */
    public abstract boolean isEnabledForBook(Book book);

    public void navigate(ActionEvent e)
    {
        final BookNavigator navigator = sdk.getNavigator();
        if (navigator == null) {
            // Without a navigator nothing moves and the view is left untouched.
            LOG.errorEvent(NAVIGATOR_FAILURE_EVENT, null, "Unable to get book navigator");
            return;
        }
        // The view is always updated; it is refreshed as well only when canNavigate returns false.
        final boolean isPositionRestored = canNavigate(navigator);
        ReaderUI readerView = sdk.getReaderUI();
        readerView.updateView(true, 0);
        if (!isPositionRestored) {
            readerView.refreshView();
        }
    }

    /**
     * Returning true means the position was restored and skips the extra refresh in navigate.
     */
    public abstract boolean canNavigate(BookNavigator navigator);

}
