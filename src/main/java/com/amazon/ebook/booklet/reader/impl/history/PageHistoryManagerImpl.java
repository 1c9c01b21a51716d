/*
 * Connects the reader to two histories: the global history through PageHistoryHandler and
 * ReaderHistoryManager, and the per-book PageHistoryDataStore. Positions become timestamped
 * PageHistoryRecordImpl records only when they lie within the current book. They are sent to the
 * global history, to the in-book store or to both, depending on the method. onBookOpened reloads
 * the store for each opened book. The keepState flag, set by the handler during a restore, stops
 * that reload from clearing the back stack and stops one revertLast from undoing. The cached
 * records are also exposed as history way points.
 */
package com.amazon.ebook.booklet.reader.impl.history;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.HistoryWayPoint;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPoint;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPointProvider;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.waypoints.WayPointType;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.booklet.reader.sdk.history.PageHistoryManager;
import com.amazon.ebook.booklet.reader.sdk.history.PageHistoryRecord;
import com.amazon.ebook.booklet.reader.sdk.history.ReaderHistoryManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.OpenBookHandler;
import com.amazon.kindle.reader.commons.exception.EventInvalidException;
import com.amazon.kindle.reader.commons.interfaces.IBook;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * 
 * This manager maintains a stack of PageHistoryRecords via the PageHistoryDataStore
 * and provides the cached records as history way points.
 * 
 */
public class PageHistoryManagerImpl implements WayPointProvider, PageHistoryManager,
        OpenBookHandler<Book>
{
    private static final Log LOG = Log.getLogger("PageHistoryManagerImpl");

    private final ReaderSDKImpl sdk;
    private final ReaderHistoryManager historyManager;
    private final PageHistoryHandler historyHandler;
    /**
     * Stays null until loadDataStore runs, unless the package constructor injects a store; most
     * methods dereference it.
     */
    private PageHistoryDataStore dataStore;
    
    /**
     * A one-shot flag: revertLast always resets it to false.
     */
    private boolean keepState = false;

    public PageHistoryManagerImpl(final ReaderSDKImpl sdk,
            final ReaderHistoryManager historyManager)
    {
        this.sdk = sdk;
        this.historyManager = historyManager;
        this.historyHandler = new PageHistoryHandler(sdk);
    }

    /**
     * Lets a caller supply the data store and handler directly instead of creating a handler.
     */
    PageHistoryManagerImpl(final ReaderSDKImpl sdk,
            final ReaderHistoryManager historyManager,
            PageHistoryDataStore pageHistoryDataStore,
            PageHistoryHandler historyHandler)
    {
        this.sdk = sdk;
        this.historyManager = historyManager;
        this.dataStore = pageHistoryDataStore;
        this.historyHandler = historyHandler;
    }
    
    public void register(ReaderSDK sdk)
    {
        sdk.getRegistry().addOpenBookHandler(this);
        sdk.getRegistry().addHistoryHandler(historyHandler);
        // The factory lets the book's State rebuild the store under PageHistoryDataStore.KEY.
        sdk.getRegistry().addDataStoreFactory(new PageHistoryDataStoreFactory());
    }

    @Override
    public void setKeepState(boolean newState)
    {
        this.keepState = newState;
    }

    /**
     * Reuses the store saved in the book's State or adds a new one, and clears its back stack
     * unless keepState is set. When the State is null or throws InvalidSideCarFileException, a new
     * store is used that is not added to any State.
     */
    public void loadDataStore(Book book, boolean firstTime)
            throws EventInvalidException
    {
        dataStore = null;
        try
        {
            State updateState = book.getState();
            if (updateState != null)
            {
                dataStore = 
                    (PageHistoryDataStore) updateState.getDataStore(PageHistoryDataStore.KEY);
                if (dataStore == null)
                {
                    dataStore = new PageHistoryDataStore();
                    updateState.addDataStore(dataStore);
                }
                if (!keepState)
                {
                    dataStore.clearStack();
                }
            }
        }
        catch (InvalidSideCarFileException e)
        {
            LOG.error("Exception when trying to access the book update state.");
        }
        
        if (dataStore == null)
        {
            dataStore = new PageHistoryDataStore();
        }

    }


    /**
     * The entry always goes to the global history; cancel only skips the in-book stack. Nothing
     * is recorded when the current position lies outside the book.
     */
    @Override
    public void recordCurrentPosition(boolean cancel)
    {
        recordPosition(sdk.getBookNavigator().getCurrentPosition(), cancel);
    }

    @Override
    public void recordPosition(Position position, boolean cancel)
    {
        // The global history is updated before the optional in-book push.
        PageHistoryRecord record = createRecord(position);
        if (record == null)
        {
            return;
        }
        
        saveToHandler(record);
        if (!cancel)
        {
            storeRecord(record);
        }
    }

    @Override
    public void addCurrentToHistory()
    {
        // Unlike recordCurrentPosition, this writes only to the in-book store and never to the
        // global history.
        addToHistory(sdk.getBookNavigator().getCurrentPosition());
    }

    @Override
    public void addToHistory(Position position)
    {
        PageHistoryRecord record = createRecord(position);
        if (record == null)
        {
            return;
        }
        
        storeRecord(record);
    }

    @Override
    public void updateHistory(Position originalPosition, Position updatedPosition)
    {
        // The replacement record gets the current time; only the store's cache changes, and the
        // back stack is untouched.
        PageHistoryRecord updatedRecord = createRecord(updatedPosition);
        if (updatedRecord == null)
        {
            return;
        }
        
        dataStore.updateRecord(originalPosition, updatedRecord);
        
    }

    /**
     * Writes only to the global history; the in-book store is left as it is.
     */
    public void saveCurrentToHandler()
    {
        PageHistoryRecord currentRecord = currentRecord();
        if (currentRecord == null)
        {
            return;
        }
        saveToHandler(currentRecord);
    }

    @Override
    public Stack getHistory()
    {
        // Copies each record, bottom to top, into a new PageHistoryRecordImpl with the same
        // position and timestamp, so the returned Stack shares no record objects with the store.
        Stack retval = new Stack();
        for (int n = 0; n < dataStore.getBackStack().size(); n++)
        {
            PageHistoryRecord rec = (PageHistoryRecord) dataStore
                    .getBackStack().get(n);
            rec = new PageHistoryRecordImpl(rec.getPosition(), rec.getTimestamp());

            retval.push(rec);
        }
        return retval;
    }

    @Override
    public void truncateHistory(int size)
    {
        dataStore.truncateTo(size);
    }

    @Override
    public void revertLast()
    {
        // Skips the undo exactly once after a restore has set keepState, for example when
        // PageHistoryHandler opened a different book.
        if (!keepState)
        {
            dataStore.undoLast();
        }
        keepState = false;
    }

    /**
     * Returns null for a null position or one outside the current book. For example, a position
     * that compares below the book's start gives null, and nothing is recorded. A current book
     * must be open.
     */
    private PageHistoryRecord createRecord(Position position)
    {

        if (position == null)
        {
            return null;
        }

        // Don't record positions outside the book's range.
        if (position.compareTo(sdk.getCurrentBook().getStartPosition()) < 0)
        {
            return null;
        }
        if (position.compareTo(sdk.getCurrentBook().getEndPosition()) > 0)
        {
            return null;
        }

        Date currentDate = new Date();
        return new PageHistoryRecordImpl(position, currentDate);
    }

    private PageHistoryRecord currentRecord()
    {
        return createRecord(sdk.getBookNavigator().getCurrentPosition());
    }

    private void saveToHandler(PageHistoryRecord currentRecord)
    {
        ReaderUI ui = sdk.getReaderUI();
        Position currentPosition = (currentRecord.getPosition());
        // buildState also stores the current context in the handler by name, which
        // restoreFromState later uses to reapply it.
        Map map = historyHandler.buildState(ui.getCurrentContext(), currentPosition);
        historyManager.handleHistory(historyHandler.getID(), map);
    }

    private void storeRecord(PageHistoryRecord currentRecord)
    {
        dataStore.addRecord(currentRecord);
    }

    @Override
    public WayPointType getType()
    {
        return WayPointType.HISTORY;
    }
    
    @Override
    public List<WayPoint> getWayPoints()
    {
        // Follows the order of getCachedRecords, so there are at most three way points, in reverse
        // natural order of the records.
        List<WayPoint> waypoints = new ArrayList<WayPoint>();
        List<PageHistoryRecord> pageHistories = dataStore.getCachedRecords();
        
        for(int n=0; n< pageHistories.size(); n++)
        {
            waypoints.add(new HistoryWayPoint(pageHistories.get(n)));
        }
        
        return waypoints;
    }
    @Override
    public void onBookOpened(IBook book, boolean firstTime) throws EventInvalidException
    {
        // Reloads the history store for every opened book.
        loadDataStore((Book) book, firstTime);
        
    }


}
