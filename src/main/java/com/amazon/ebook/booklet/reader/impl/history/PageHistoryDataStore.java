/*
 * Keeps one book's in-book page history in two forms. The first is a back stack of every added
 * record, with a forward stack holding the entries cut off by truncateTo until undoLast puts them
 * back. The second is a cache of at most three recent records keyed by position, which feeds the
 * history way points. addRecord feeds both forms. writeState and readState persist either the
 * cache or the back stack, chosen by MrprSheetKwisUtils.isEnabled(), and both formats are a count
 * followed by that many objects. Records are therefore read into whichever structure the flag
 * picks when state is read.
 */
package com.amazon.ebook.booklet.reader.impl.history;

import com.amazon.ebook.booklet.reader.impl.lpr.bottomsheet.util.MrprSheetKwisUtils;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.booklet.reader.sdk.history.PageHistoryRecord;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class PageHistoryDataStore extends DefaultDataStore
{
    private static final Log LOG = Log.getLogger(PageHistoryDataStore.class.getName());
    
    /**
     * Names this store inside a book's State; PageHistoryDataStoreFactory.getKey returns the same
     * constant, so the store and its factory stay matched.
     */
    public static final String KEY = "page.history.store";

    /**
     * Index 0 holds the oldest record and the top holds the newest; writeState casts each entry to
     * PageHistoryRecordImpl, so only that type may be pushed.
     */
    private final Stack backStack = new Stack();
    /**
     * Collects entries removed by truncateTo, in their original order, until undoLast moves them
     * back onto the back stack and empties this one.
     */
    private Stack forwardStack = new Stack();
    /**
     * Iteration follows insertion order, and putting a key that is already present keeps its old
     * slot; cacheRecord removes first so that a re-recorded position counts as newly inserted.
     */
    private Map<Position, PageHistoryRecordImpl> recordCache = new LinkedHashMap<Position, PageHistoryRecordImpl>(){
        protected boolean removeEldestEntry(Map.Entry<Position, PageHistoryRecordImpl> eldest)
        {
            // After a put, the size is checked against three: putting a fourth distinct position
            // gives size 4, so the entry inserted earliest is dropped.
            boolean removed = size() > 3;
            
            if (removed && Log.isDebugEnabled())
            {
                LOG.debug("Removing " + eldest);
            }
            return removed;
        }
    };

    /**
     * The record must be a PageHistoryRecordImpl or the cast in cacheRecord throws; marking the
     * store dirty flags it as changed.
     */
    public void addRecord(PageHistoryRecord record)
    {
        backStack.push(record);
        setDirty(true);
        cacheRecord((PageHistoryRecordImpl) record);
    }

    public String getStoreKey()
    {
        return KEY;
    }

    public void writeState(ReaderDataOutput out) throws IOException
    {
        // Writes only the cached records, at most three, in insertion order.
        if(MrprSheetKwisUtils.isEnabled())
        {
            out.writeInt(recordCache.size());
            for (Map.Entry<Position, PageHistoryRecordImpl> entry : recordCache.entrySet())
            {
                out.writeObject((DataStoreObject) entry.getValue());
            }

        }
        else
        {
            // Writes the whole back stack from bottom to top, so reading it back with add restores
            // the same order.
            int size = backStack.size();
            out.writeInt(size);
            for (int n = 0; n < size; n++)
            {
                out.writeObject((PageHistoryRecordImpl) backStack.get(n));
            }
        }
    }

    public void readState(ReaderDataInput in, Object dataStoreOwner,
            HashMap factories) throws IOException
    {
        if (MrprSheetKwisUtils.isEnabled())
        {
            // Each record goes through cacheRecord, so proximity eviction and the three-entry
            // limit apply again on load, and fewer records than were written may survive.
            recordCache.clear();
            int numOfRecords = in.readInt();
            for (int n = 0; n < numOfRecords; n++)
            {
                PageHistoryRecordImpl record = (PageHistoryRecordImpl)in.readObject(dataStoreOwner,factories);
                cacheRecord(record);
            }
        }
        else
        {
            backStack.clear();
            int size = in.readInt();
            PageHistoryRecordDataStoreFactory factory = (PageHistoryRecordDataStoreFactory) factories.get("page.history.record");
            for (int n = 0; n < size; n++)
            {
                PageHistoryRecordImpl record = (PageHistoryRecordImpl)in.readObject(dataStoreOwner,factories);
                backStack.add(record);
            }
        }
    }

    public Stack getBackStack()
    {
        return backStack;
    }

    /**
     * For example, on a back stack of [A,B,C,D], truncateTo(2) appends C and D to the forward
     * stack and leaves [A,B]. A size above the current depth moves nothing and pads the stack with
     * nulls, as Vector.setSize does.
     */
    public void truncateTo(int size)
    {
        for (int n = size; n < backStack.size(); n++)
        {
            forwardStack.push(backStack.get(n));
        }
        backStack.setSize(size);
    }

    /**
     * Empties only the back stack; the forward stack and the cache keep their contents.
     */
    public void clearStack()
    {
        backStack.removeAllElements();
    }

    /**
     * Drops the top record, then replays the forward stack. For example, after truncateTo(2) on
     * [A,B,C,D] and then addRecord(E), undoLast yields [A,B,C,D].
     */
    public void undoLast()
    {
        if (backStack.size() > 0)
        {
            backStack.setSize(backStack.size() - 1);
        }
        if (forwardStack.size() > 0)
        {
            for (int n = 0; n < forwardStack.size(); n++)
            {
                backStack.push(forwardStack.get(n));
            }
            forwardStack.removeAllElements();
        }
    }
    
    /**
     * Returns a fresh list of the cache values sorted into the reverse of the records' natural
     * ordering, so the records must be Comparable; evictNearby calls this on every cacheRecord.
     */
    public List getCachedRecords()
    {
        List<PageHistoryRecord> uiRecords = new ArrayList<PageHistoryRecord>(recordCache.values());
        Collections.sort(uiRecords, Collections.reverseOrder());
        return uiRecords;
    }

    /**
     * Touches only the cache, never the back stack, and does not run the proximity check. The
     * updated record is re-inserted as the newest entry, and an unknown original position is
     * logged and ignored.
     */
    public void updateRecord(Position originalPosition, PageHistoryRecord updatedRecord)
    {
        if (recordCache.get(originalPosition) == null)
        {
            LOG.info("Not updating history record, as original record doesn't exist");
            return;
        }
        
        LOG.info("Updating history record from : "
                + recordCache.get(originalPosition) + " to: " + updatedRecord);
        recordCache.remove(originalPosition);
        recordCache.put(updatedRecord.getPosition(), (PageHistoryRecordImpl) updatedRecord);
    }

    /**
     * Eviction must run before the put so that a nearby older entry is replaced instead of both
     * being kept.
     */
    private void cacheRecord(PageHistoryRecordImpl record)
    {
        evictNearby(record.getPosition());
        recordCache.put(record.getPosition(), record);
        if(Log.isDebugEnabled())
        {
            LOG.debug("NewRecord "+ record + " added to cache");
        }
    }

    private void evictNearby(Position newPos)
    {
        if (recordCache.isEmpty())
        {
            return;
        }
        
        // The newest cached record is replaced when the new position is close to it
        Position cachedPosition = ((PageHistoryRecordImpl)getCachedRecords().get(0)).getPosition();
        if (cachedPosition.isCloseTo(newPos))
        {
            recordCache.remove(cachedPosition);
            LOG.info("Last recorded history will be updated with new Position as both are very closer");
        }
        else
        {
            // When the position is not near the first record, any entry at exactly this position
            // is removed, so the put that follows re-inserts it at the newest slot.
            recordCache.remove(newPos);
        }
    }
}
