// Stand-in for the device's content read-state service: applies read-state records to the catalog items
// in this process and tells the registered listeners (nothing is synced; the network is off).
package com.amazon.kindle.content.catalog.readstate;

import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateException;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateRecord;
import com.amazon.kindle.content.catalog.readstate.model.ContentReadStateResultHandler;
import java.util.ArrayList;
import java.util.List;

public class ContentReadStateService {
    private final List<ContentReadStateListener> listeners = new ArrayList<ContentReadStateListener>();

    /** Registers a listener for read-state changes. */
    public synchronized void a(ContentReadStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Removes a listener. */
    public synchronized void b(ContentReadStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Applies the record's read state to its catalog item, tells the listeners and then the handler.
     * @param notifySelf unused here: every registered listener is told
     */
    public void a(ContentReadStateRecord record, ContentReadStateResultHandler handler, boolean notifySelf) {
        if (record == null) {
            if (handler != null) {
                handler.a(new ContentReadStateException(ContentReadStateException.ErrorCode.INVALID_RECORD, "no record"));
            }
            return;
        }
        record.getItem().setReadState(record.getReadState());
        ContentReadStateListener[] current;
        synchronized (this) {
            current = listeners.toArray(new ContentReadStateListener[listeners.size()]);
        }
        for (int i = 0; i < current.length; i++) {
            current[i].a(record);
        }
        if (handler != null) {
            handler.fO();
        }
    }

    /** Whether read states can be updated: this service keeps them locally, so always. */
    public boolean ll() { return true; }
}
