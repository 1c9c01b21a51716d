package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.kos.event.BookletEvent;

/**
 * Plain value object for booklet events. Only the data can change after construction, and only
 * through the package-private setData.
 */
public final class BookletEventImpl implements BookletEvent {
    
    private int eventId; 
    private Object data;
    /**
     * Holds the constructor's queued argument, exposed as isFlagSet.
     */
    private boolean flag;
    
    /**
     * @param eventId any integer value
     */
    public BookletEventImpl(int eventId, Object data, boolean queued) {
        this.eventId = eventId;
        this.data = data;
        this.flag = queued;
    }
    
    /**
     * @see com.amazon.ebook.framework.kos.event.BookletEvent#getId()
     */
    public int getId() {
        return eventId;
    }

    /**
     * @see com.amazon.ebook.framework.kos.event.BookletEvent#getData()
     */
    public Object getData() {
        return data;
    }
    
    /** The event's code is its data (e.g. the URI of a handle event). */
    public Object getEventCode() {
        return data;
    }

    /** These events are posted by the framework, not by a user action. */
    public boolean isUserInitiated() {
        return false;
    }

    /**
     * Gets the optional flag.
     * @return true if flag is on.
     */
    public boolean isFlagSet() {
        return flag;
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("BookletEventImpl: ");
        sb.append(eventId); sb.append(' ');
        sb.append(data); sb.append(' ');
        sb.append(flag);
        return sb.toString();        
    }

    void setData(Object o) {
        this.data = o;
    }
}
