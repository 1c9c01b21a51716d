/*
 * Ties the contents card to the book lifecycle through reader event handlers. Opening a book
 * creates a new ContentsCardProvider in a static field and registers it as a go-to card; closing
 * the book removes it and clears the updated flag. showContents sets a static pending flag, which
 * the next rendering-complete event consumes by running the reader's go-to action and refreshing
 * the card. When a book is shown, the card is refreshed once, unless a pending navigation has
 * already done so.
 */
package com.amazon.ebook.booklet.reader.impl.gotodialog.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.RenderingCompleteHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.events.ShownBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

public class ContentsController implements RenderingCompleteHandler, CloseBookHandler<Book>, OpenBookHandler<Book>,
        ShownBookHandler<Book>
{
    private static final Log LOG = Log.getLogger(ContentsController.class.getSimpleName());
    
    /**
     * Static, so every controller instance and the static showContents path share the same
     * provider. Each book open replaces it.
     */
    private static ContentsCardProvider cardProvider;
    private static boolean pendingShow = false;
    private final ReaderSDK sdk;
    /**
     * Set once the card has been refreshed for the open book, so that onBookShown does not refresh
     * it again. It is reset on close.
     */
    private boolean updated = false;
    
    public ContentsController(ReaderSDK sdk)
    {
        this.sdk = sdk;
    }
    
    @Override
    public long getTimeout()
    {
        return 0;
    }
    
    @Override
    public int getPriority()
    {
        return 300;
    }
    
    public void registerCardProvider(Book book, boolean initialOpen)
            throws EventInvalidException
    {
        cardProvider = new ContentsCardProvider(sdk);

        if (Log.isDebugEnabled())
        {
            LOG.debug("Adding ContentsCardProvider to registry as GotoCardProvider");
        }
        sdk.getGotoCardRegistry().addProvider(cardProvider);
    }
    
    public void unregisterCardProvider(Book book, boolean initialOpen)
    {
        updated = false;
        if (cardProvider == null)
        {
            return;
        }
        sdk.getGotoCardRegistry().removeProvider(cardProvider);
    }
    
    public void applyPendingNavigation(Viewport viewport)
    {
        // When the UI or its go-to action is missing, the flag stays set, so the navigation is
        // retried at the next rendering complete.
        if (! pendingShow)
        {
            return;
        }
        if (sdk.getReaderUI() == null)
        {
            return;
        }
        ReaderAction action = sdk.getReaderUI().getGotoAction();
        if (action == null)
        {
            return;
        }
        action.actionPerformed(null);
        // Refreshing after the action moves the highlight to the current position. Marking updated
        // skips the refresh on book shown.
        cardProvider.update();
        pendingShow = false;
        updated = true;
    }
    
    /** The contents are shown (or not) at the next rendering complete. */
    public static void showContents(boolean show)
    {
        setPendingShow(show);
    }

    public static void setPendingShow(boolean pendingShow)
    {
        ContentsController.pendingShow = pendingShow;
    }
    
    public void updateContents(Book book)
    {
        if (! updated)
        {
            cardProvider.update();
            updated = true;
        }
    }

    @Override
    public void onBookOpen(IBook book, boolean initialOpen) throws EventInvalidException
    {
        registerCardProvider((Book)book, initialOpen);
    }

    @Override
    public void onBookClose(IBook book, boolean mendedState)
    {
        unregisterCardProvider((Book)book, mendedState);
    }

    @Override
    public void onRenderingComplete(IViewPort viewport)
    {
        applyPendingNavigation((Viewport)viewport);
    }

    @Override
    public void onBookShown(IBook book)
    {
        updateContents((Book)book);
    }
}
