/*
 * Presents the current book's annotations from the given source ids as a sorted list, with null
 * entries removed. Two views coexist: cachedItems is a snapshot taken at construction and by
 * updateContents, while getSize, getElementAt and isDirty reload from the annotation manager on
 * every call. updateContents refreshes the snapshot and then notifies both listener lists. The
 * cursor is clamped against the snapshot size, not against a fresh load.
 */
package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Profiler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/**
 * A list model of the current book's annotations from the given source ids,
 * kept in sorted order.
 */
class AnnotationCollectionModel implements IndexedListModel
{
    private final ReaderSDK sdk;
    
    private final int[] sourceIds;

    protected List dataListeners;

    protected List cursorListeners;

    protected int cursor = 0;

    private List cachedItems = null;

    public AnnotationCollectionModel(ReaderSDK sdk, int[] sourceIds)
    {
        this.sdk = sdk;
        this.sourceIds = sourceIds;
        // loadItems uses only sdk and sourceIds, so it can run before the listener lists are
        // created.
        this.cachedItems = loadItems();
        this.cursorListeners = new ArrayList();
        this.dataListeners = new ArrayList();
    }

    /**
     * Convenience method for creating an event and notifying all listeners.
     */
    protected void notifyChanged()
    {
        // Contents listeners are told first, so they have already re-read the data when the cursor
        // event arrives.
        fireContentsChanged();
        fireCursorChanged();
    }

    public synchronized void fireCursorChanged()
    {
        for (ListCursorChangeListener listener : (List<ListCursorChangeListener>) cursorListeners) {
            // The event reports the current cursor as both its old and its new value.
            listener.cursorChanged(new ListCursorChangeEvent(this, getCursor(), getCursor()));
        }
    }

    public synchronized void fireContentsChanged()
    {
        for (ListDataListener listener : (List<ListDataListener>) dataListeners) {
            // The event always names the range 0 to 0, whatever the list size.
            listener.contentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, 0));
        }
    }

    public void addListDataListener(ListDataListener l)
    {
        dataListeners.add(l);
    }

    public List loadItems()
    {
        Book book = sdk.getCurrentBook();
        if (book == null)
        {
        	// With no open book the model is empty, so getSize returns 0 and getElementAt returns
        	// null.
        	return new ArrayList(0);
        }
        List items = sdk.getAnnotationServices().getAnnotationManager().getAnnotations(sourceIds, book);
        // Sorting uses the annotations' natural ordering; nulls returned by the manager are
        // dropped afterwards.
        Collections.sort(items);
        items.removeAll(Collections.singleton(null));
        
        return items;
    }
    
    private void refreshCache()
    {
        cachedItems = loadItems();
    }
    
    public boolean isDirty()
    {
        boolean dirty = false;
        
        List current = loadItems();
        // List equality compares elements in order, so both a change of content and a change of
        // sorted position make the model dirty.
        if (!current.equals(cachedItems))
        {
            dirty = true;
        }
        
        return dirty;
    }
    
    
    public int getSize()
    {
    	// The size comes from a fresh load and can differ from the cached snapshot until
    	// updateContents runs.
    	return loadItems().size();
    }

    public void removeListDataListener(ListDataListener l)
    {
        dataListeners.remove(l);
    }

    public void setCursor(int index)
    {
        int oldCursor = cursor;
        // Clamps the index to the range 0 to the snapshot size: with 3 cached items, 7 becomes 3
        // and -2 becomes 0. Listeners fire only if the value actually changed.
        cursor = Math.max(0, Math.min(cachedItems.size(), index));
        if (oldCursor != cursor)
        {
            fireCursorChanged();
        }
    }

    public int getCursor()
    {
        return cursor;
    }
    
    public void addCursorChangeListener(ListCursorChangeListener l)
    {
        cursorListeners.add(l);
    }

    /**
     * {@inheritDoc}
     */
    public void removeCursorChangeListener(ListCursorChangeListener l)
    {
        cursorListeners.remove(l);
    }

    public void updateContents()
    {
        Profiler prof = new Profiler("AnnotationCollectionModel:updateCachedAnnotations");
        refreshCache();
        prof.dump();
        notifyChanged();
    }

    public Object getElementAt(int index)
    {
        List tempCache = loadItems();
        // An index at or beyond the freshly loaded size returns null instead of throwing.
        if (tempCache.size() > index)
        {
            return tempCache.get(index);
        }
        return null;
    }
}
