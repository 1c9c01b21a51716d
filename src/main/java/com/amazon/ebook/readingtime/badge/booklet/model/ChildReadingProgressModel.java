package com.amazon.ebook.readingtime.badge.booklet.model;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.kindle.control.AbstractDisplayController;
import com.amazon.kindle.control.listener.DefaultCursorListener;
import com.amazon.kindle.control.listener.DefaultModelListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

/** 
 * Common functionality for models displaying activity data.
 */
public abstract class ChildReadingProgressModel implements IndexedListModel
{
    protected List contents = null;
    protected ReadingDataAggregatorService dataService;
    protected List cursorChangeListeners;
    protected List listDataListeners;
    protected ListCursorChangeListener defaultCursorListener;
    protected ListDataListener defaultModelListener;
    protected AbstractDisplayController controller;

    /**
     * Default constructor.
     * @param displayController
     *            the display controller
     */
    public ChildReadingProgressModel(AbstractDisplayController displayController)
    {
        // BadgeModel.reset() throws if this lookup leaves dataService null.
        dataService = displayController.bCi().getBookletContext()
                .getService(ReadingDataAggregatorService.class);
        cursorChangeListeners = new ArrayList();
        listDataListeners = new ArrayList();
        defaultCursorListener = new DefaultCursorListener();
        defaultModelListener = new DefaultModelListener();
        // The default listeners are registered first and are the only ones dispose() removes.
        addListDataListener(defaultModelListener);
        addCursorChangeListener(defaultCursorListener);
        this.contents = new ArrayList();
        this.controller = displayController;
    }

    public void addListDataListener(ListDataListener listDataListener)
    {
        listDataListeners.add(listDataListener);
    }
    /**
     * remove list data listener
     */ 
    public void removeListDataListener(ListDataListener listDataListener)
    {
        listDataListeners.remove(listDataListener);
    }
    /**
     * add cursor change listener
     */ 
    public void addCursorChangeListener(ListCursorChangeListener cursorChangeListener)
    {
        cursorChangeListeners.add(cursorChangeListener);
    }
    /**
     * remove cursor change listener
     */ 
    public void removeCursorChangeListener(ListCursorChangeListener cursorChangeListener)
    {
        cursorChangeListeners.remove(cursorChangeListener);
    }

    /**
     * Notifies listeners that the contents and the cursor have changed.
     */
    public void updateContents()
    {
        notifyChanged();
    }

    /**
     * Notify models data and cursor have changed.
     */
    protected void notifyChanged()
    {
        // Data listeners run before cursor listeners, so a cursor listener already sees the new
        // contents.
        notifyDataChanged();
        notifyCursorChanged();
    }

    /**
     * Notify listeners after cursor change.
     */
    public synchronized void notifyCursorChanged()
    {
        for (Iterator iter = cursorChangeListeners.iterator(); iter.hasNext();)
        {
            ListCursorChangeListener listener = (ListCursorChangeListener) iter.next();
            // Old and new index are both the current cursor, so listeners learn that it changed,
            // not where it came from.
            listener.cursorChanged(new ListCursorChangeEvent(this, getCursor(), getCursor()));
        }
    }
    /**
     * Notify listener when data is changed.
     */
    public synchronized void notifyDataChanged()
    {
        for (Iterator iter = listDataListeners.iterator(); iter.hasNext();)
        {
            ListDataListener listener = (ListDataListener) iter.next();
            // Always CONTENTS_CHANGED with the range 0 to 0, whatever actually changed.
            ListDataEvent evt = new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, 0);
            listener.contentsChanged(evt);
        }
    }

    public List bcf() { return getContents(); }

    /**
     * Returns the contents of this model as a list.
     * @return the content 
     */
    public List getContents()
    {
        return contents;
    }

    /**
     * Return the size of this model.
     */
    public int getSize()
    {
        return contents.size();
    }
    /**
     * Return the bean at the requested index.
     * @param index
     *            the index
     * @return bean at the requested index.
     */
    public Object getElementAt(int index)
    {
        // Returns null once reset() has cleared contents, or for an index at or past getSize().
        if (contents != null && index < getSize())
        {
            return contents.get(index);
        }
        return null;
    }

    /**
     * Removes the default listeners.
     */ 
    public void dispose()
    {
        removeListDataListener(defaultModelListener);
        removeCursorChangeListener(defaultCursorListener);
    }

    public void agm() { reset(); }

    /**
     * reset the model.
     */
    public void reset()
    {
        contents = null;
    }
}
