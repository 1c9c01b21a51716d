/*
 * Turns the reader's current view into a global history entry, and later reopens the reader from
 * such an entry. buildState records the UI context name, the serialized start position and the
 * book's CDE key and type, and keeps the context object in memory under its name. restoreFromState
 * finds the book by path, or through the CDE key and type when the file is gone, and opens it if
 * needed. It then deserializes the position, navigates or shows the book there, restores the saved
 * context and asks the page history manager to revert its last entry.
 */
package com.amazon.ebook.booklet.reader.impl.history;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.impl.ui.FootNotesMetricsPublisher;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.utils.factory.CatalogEntryFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.FileUtils;
import com.amazon.kindle.content.catalog.CatalogEntry;
import com.amazon.kindle.content.catalog.CatalogService;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class PageHistoryHandler extends ReaderHistoryHandler
{

    private static final Log LOG = Log.getLogger("PageHistoryHandler");

    /**
     * Keys of the state map that buildState writes and restoreFromState reads back; "path" is read
     * too but is never written here.
     */
    private static final String uiContextKey = "lastUIContext";
    private static final String lastPositionKey = "lastReadPosition";
    private static final String cdeKeyName = "cdeKey";
    private static final String CDE_TYPE = "cdeType";
    /**
     * Its two parameters are filled, in order, with the CDE key and CDE type of the missing book.
     */
    private static final LogMessage bookNotPresentMessage = new LogMessage("BookNotPresent", new String[] {cdeKeyName,CDE_TYPE});
    /**
     * Holds context objects keyed by name, in memory only, so a state map from an earlier session
     * finds no entry and falls back to the default context.
     */
    private Map uiContexts;
    private ReaderSDKImpl sdk;

    public PageHistoryHandler()
    {
        // Leaves sdk and uiContexts null, so buildState and restoreFromState need an instance
        // built with the SDK.
        super(null);
    }

    public PageHistoryHandler(ReaderSDKImpl sdk)
    {
        super(sdk);
        this.sdk = sdk;
        this.uiContexts = new HashMap();
    }

    public Map getCurrentState()
    {
        ReaderUIImpl ui = (ReaderUIImpl) sdk.getReaderUI();
        // Uses the start position of the page on screen and needs the reader UI to be a
        // ReaderUIImpl.
        return buildState(ui.getCurrentContext(), ui.getScreenInfo().getCurrentPage().getStartPosition());
    }

    public Map buildState(ReaderUIContext current, Position position)
    {
        String name = current.getName();
        // Stores the context for restoreFromState as a side effect; a later context with the same
        // name replaces the earlier one.
        uiContexts.put(name, current);

        Map map = new HashMap();
        map.put(uiContextKey, name);
        // The serialized form is turned back into a Position by the book's position factory in
        // restoreFromState.
        map.put(lastPositionKey, position.serialize());
        map.put(cdeKeyName, sdk.getCurrentBook().getMetadata().getCdeKey());
        map.put(CDE_TYPE, sdk.getCurrentBook().getMetadata().getCdeType());
        return map;
    }

    @Override
    public boolean restoreFromState(URI uri, Map state) throws BookException
    {
        boolean didOpen = false;

        // The path comes from the state map, or else from the URI.
        String path = (String) state.get("path");
        // An empty path or "/" counts as missing, so the URI path is used instead.
        if (path == null || path.length() == 0 || "/".equals(path))
        {
            path = uri.getPath();
        }
        // java.net.URI returns a null path for opaque URIs.
        if (path == null)
        {
            LOG.error("Path not provided for opening book");
            return false;
        }
        
        if(!FileUtils.fileExists(path))
        {
            String cdeKey = (String)state.get(cdeKeyName);
            String cdeType = (String) state.get(CDE_TYPE); 
            if(Log.isDebugEnabled())
            {
                LOG.debugEvent(bookNotPresentMessage,new String[]{cdeKey,cdeType}, "Book either deleted or updated to different format/version.");
            }
            LOG.warning("Book either deleted or updated to different format/version.");
            Book currentBook = sdk.getCurrentBook();
            
            // If the open book has the same CDE key and type as the saved entry, true is returned
            // at once, without navigating or restoring the context.
            if(currentBook != null && StringUtil.isNotEmpty(cdeKey) && StringUtil.isNotEmpty(cdeType) &&
                    currentBook.getMetadata() !=null && cdeKey.equals(currentBook.getMetadata().getCdeKey()) && 
                    cdeType.equals(currentBook.getMetadata().getCdeType()))
            {
                if(Log.isDebugEnabled())
                {
                    LOG.debugEvent(bookNotPresentMessage,new String[]{cdeKey,cdeType},"Book most likely updated to different format/version. Updated content is currently open.");
                }
                LOG.info("Book most likely updated to different format/version. Updated content is currently open.");
                
                //allow the Lpr to open cause updated version is open
                return true;
            }
            
            CatalogEntry entry = CatalogEntryFactory.findEntry(
                                   (CatalogService)sdk.getService(CatalogService.class),
                                   cdeKey,
                                   new String[]{cdeType},//We only look for same cdetype entry
                                   null,
                                   false,
                                   true);
            
            if(entry != null)
            {
                if(Log.isDebugEnabled())
                {
                    LOG.debugEvent(bookNotPresentMessage,new String[]{cdeKey,cdeType},"Book most likely updated to a different format/version. Opening to LPR of updated content.");
                }    
                LOG.info("Book most likely updated to a different format/version. Opening to LPR of updated content.");
                // Opens and shows the catalog entry's location and returns true, without applying
                // the saved position or UI context.
                Book book = sdk.openBook(entry.getLocation(),true);
                sdk.showBook(book, "", null);
                return true;
            }
            else
            {
                // When no catalog entry is found, execution carries on below and tries to open the
                // original path.
                LOG.logEvent(bookNotPresentMessage,new String[]{cdeKey,cdeType},"Book most likely deleted");
            }
        }

        // See if a book with this path is already loaded.
        // If not, let's open the book.
        Book book = sdk.getCurrentBook();
        boolean sameBook = true;
        // A different or absent book is opened. setKeepState(true) makes the revertLast call at
        // the end leave the in-book stack alone and then clears the flag.
        if (book == null || !path.equals(book.getPath()))
        {
            sameBook = false;
            boolean renderAtInitialPos = true;
            book = sdk.openBook(path, renderAtInitialPos);
            sdk.getPageHistoryManager().setKeepState(true);
        }
        
        
        // Set the position we're navigating to based on the previous or current book and the previous position
        Position position = null;
        // Becomes true even when no position was saved, which leaves position null.
        boolean positionLoaded = false;
        try
        {
            String serializedPosition = (String) state.get(lastPositionKey);
            if (serializedPosition != null)
            {
                position = sdk.getPositionFactory(book).deserialize(serializedPosition, book);
            }
            positionLoaded = true;
            
        }
        catch (InvalidObjectException e)
        {
            LOG.warning("Unable to create position from serialized data", e);
        }
        catch (IOException e)
        {
            LOG.warning("Invalid data while trying to load Position", e);
        }
        finally
        {
            // On a deserialization failure, a book opened above is closed and false is returned.
            // If close throws, the warning is logged and the method goes on with a null position.
            if (!positionLoaded)
            {
                try
                {
                    if (!sameBook)
                    {
                        book.close();
                    }
                    return false;
                }
                catch (Exception e)
                {
                    LOG.warning("Failed to close book.", e);
                }
            }
        }
        
        // Navigate within the open book, or show the loaded book at the position
        ReaderUI ui = sdk.getReaderUI();
        // Only the same book with a known position is navigated in place. Otherwise, for example
        // when the book is the same but no position was saved, showBookAt is called with a null
        // position.
        if (sameBook && position != null)
        {
            BookNavigator bookNavigator = sdk.getBookNavigator();
            bookNavigator.goToPosition(position);
            
            if(bookNavigator.isFootnotePosition(position))
            {
                FootNotesMetricsPublisher.publishMetrics();
            }
            
            ui.refreshView(false, 0);
            didOpen = true;
        }
        else {
        	if(book != null) {
                sdk.showBookAt(book, "", position, false, false);
                didOpen = true;        			
        	}
        }
        
        // Restores the saved context by name, or the default one when it is not in memory, then
        // reverts the page history's last entry before reporting success.
        if (didOpen)
        {
            String lastContext = (String) state.get(uiContextKey);
            ReaderUIContext ctx = (ReaderUIContext) uiContexts.get(lastContext);
            if (ctx == null)
            {
                ui.showDefaultContext();
            }
            else
            {
                ui.showContext(ctx);
            }
            sdk.getPageHistoryManager().revertLast();
            return true;
        }
        else
        {
            return false;
        }
    }

}
