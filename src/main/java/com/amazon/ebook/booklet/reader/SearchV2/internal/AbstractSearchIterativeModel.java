package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCompleteData;
import com.amazon.ebook.util.log.Log;

import java.util.EventListener;

import javax.swing.event.EventListenerList;

/**
 * Base for search result models: keeps the empty flag, title and a single listener list, and fires
 * data and cursor events to listeners in reverse order of registration.
 */
public abstract class AbstractSearchIterativeModel<E> implements SearchIterativeModel<E> {
    protected EventListenerList listenerList = new EventListenerList();
    private static final Log LOG = Log.getLogger("AbstractSearchIterativeModel");
    protected boolean empty;
    private String title;

    @Override
    public void dataReceived(SearchCompleteData searchCompleteData) {
        // Null data is rejected outright rather than ignored, since the empty flag and the event
        // both read from it.
        if (searchCompleteData == null) {
            throw new IllegalArgumentException();

        }

        // A zero or negative result count marks the model empty before listeners hear about the
        // data, so isEmpty() already holds the new value inside their callbacks.
        empty = searchCompleteData.getResultCount() <= 0;
        fireDataReceived(AbstractSearchIterativeModel.this, searchCompleteData);
    }

    @Override
    public boolean isEmpty() {
        return empty;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }



    @Override
    public void addDataListener(IterativeDataListener l) {
        listenerList.add(IterativeDataListener.class, l);
    }

    @Override
    public void removeDataListener(IterativeDataListener l) {
        listenerList.remove(IterativeDataListener.class, l);
    }

    @Override
    public void addCursorListener(IterativeModelCursorChangeListener l) {
        listenerList.add(IterativeModelCursorChangeListener.class, l);
    }

    @Override
    public void removeCursorListener(IterativeModelCursorChangeListener l) {
        listenerList.remove(IterativeModelCursorChangeListener.class, l);
    }

    public IterativeDataListener[] getDataListeners() {
        EventListener[] listeners = listenerList.getListeners(IterativeDataListener.class);
        // EventListenerList builds the returned array with the requested listener class as its
        // component type, so this check passes whenever the list was created that way; null is
        // returned only if it fails.
        if (listeners instanceof IterativeDataListener[]) {
            return (IterativeDataListener[]) listeners;
        } else {
            return null;
        }
    }

    public IterativeModelCursorChangeListener[] getCursorListeners() {
        EventListener[] listeners = listenerList.getListeners(IterativeModelCursorChangeListener.class);
        if (listeners instanceof IterativeModelCursorChangeListener[]) {
            return (IterativeModelCursorChangeListener[]) listeners;
        } else {
            return null;
        }
    }

    public <T extends EventListener> T[] getListeners(Class<T> tClass) {
        EventListener[] listeners = listenerList.getListeners(tClass);
        // Returns null rather than an empty array when the runtime component type of the array is
        // not assignable to the requested class.
        if (tClass.isAssignableFrom(listeners.getClass().getComponentType())) {
            return (T[]) listeners;
        } else {
            return null;
        }
    }

    /**
     * Notifies all listeners that have registered interest for
     * notification on this event type.  The event instance
     * is lazily created using the parameters passed into
     * the fire method.
     *
     * @param source  the model that changed
     * @see EventListenerList
     */
    protected void fireContentsChanged(Object source, int itemCount) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Firing all contents changed event");
        }
        // The list holds pairs of (listener class, listener), so the class sits at even indices
        // and the listener one slot after it.
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        IterativeDataEvent e = null;
        // Starting at length - 2 and stepping by 2 visits each pair from last to first; with three
        // listeners, length 6 gives i = 4, 2, 0.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == IterativeDataListener.class) {
                // Lazily create the event:
                if (e == null) {
                    // One event object is shared by all listeners of this call and is built only
                    // if at least one data listener exists.
                    e = new IterativeDataEvent(source,
                        IterativeDataEvent.IterativeDataChangeType.ALL_CONTENTS_CHANGED, itemCount, true);
                }
                ((IterativeDataListener) listeners[i + 1]).contentsChanged(e);
            }
        }
    }

    /**
     * Notifies all listeners that have registered interest for
     * notification on this event type.  The event instance
     * is lazily created using the parameters passed into
     * the fire method.
     *
     * @param source  the model that changed
     * @see EventListenerList
     */
    protected void fireItemsAdded(Object source, int itemCount) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Firing interval added event");
        }
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        IterativeDataEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == IterativeDataListener.class) {
                // Lazily create the event:
                if (e == null) {
                    e = new IterativeDataEvent(source,
                        IterativeDataEvent.IterativeDataChangeType.ITEMS_ADDED, itemCount, true);
                }
                ((IterativeDataListener) listeners[i + 1]).itemsAdded(e);
            }
        }
    }

    /**
     * Notifies all listeners that have registered interest for
     * notification on this event type.  The event instance
     * is lazily created using the parameters passed into
     * the fire method.
     *
     * @param source  the model that changed
     * @see EventListenerList
     */
    protected void fireItemsRemoved(Object source, int itemCount) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Firing interval removed event");
        }
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        IterativeDataEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == IterativeDataListener.class) {
                // Lazily create the event:
                if (e == null) {
                    e = new IterativeDataEvent(source,
                        IterativeDataEvent.IterativeDataChangeType.ITEMS_REMOVED, itemCount, true);
                }
                ((IterativeDataListener) listeners[i + 1]).itemsRemoved(e);
            }
        }
    }

    /**
     * Notifies all listeners that have registered interest for
     * notification on this event type.  The event instance
     * is lazily created using the parameters passed into
     * the fire method.
     *
     * @param source  the model that changed
     * @see EventListenerList
     */
    protected void fireDataReceived(Object source, SearchCompleteData data) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Firing data received event");
        }
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        IterativeDataEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == IterativeDataListener.class) {
                // Lazily create the event:
                if (e == null) {
                    // Count and completeness come from the search data, while the content, add and
                    // remove events always report complete = true.
                    e = new IterativeDataEvent(source,
                        IterativeDataEvent.IterativeDataChangeType.DATA_RECEIVED, data.getResultCount(), data.isComplete());
                    // The cell provider and search identifier travel in the event metadata, so a
                    // listener reads them from there and not from the model.
                    e.getMetadata().put(IterativeDataEvent.IterativeDataConstants.CELL_PROVIDER,
                        data.getCellProvider());
                    e.getMetadata().put(IterativeDataEvent.IterativeDataConstants.SEARCH_IDENTIFIER,
                        data.getSearchIdentifier());
                }
                ((IterativeDataListener) listeners[i + 1]).dataReceived(e);
            }
        }
    }

    /**
     * Notifies all {@code IterativeModelCursorChangeListener}s that have registered interest for notification on this cursor event change.
     *
     * @param source the model that changed
     */
    protected void fireCursorChanged(Object source) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Firing cursor changed event");
        }
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        IterativeModelCursorChangeEvent e = null;
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            // Only cursor listeners are notified here; data listeners in the same list are
            // skipped.
            if (listeners[i] == IterativeModelCursorChangeListener.class) {
                // Lazily create the event:
                if (e == null) {
                    e = new IterativeModelCursorChangeEvent(source);
                }
                ((IterativeModelCursorChangeListener) listeners[i + 1]).cursorChanged(e);
            }
        }
    }
}
