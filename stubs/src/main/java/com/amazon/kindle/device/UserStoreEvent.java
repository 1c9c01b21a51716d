// Stand-in for the device's user storage service: a change of the user storage.
package com.amazon.kindle.device;

public class UserStoreEvent {
    /** The kinds of change. */
    public enum Event {
        MOUNTED, UNMOUNTED, UNMOUNTING, LOW_SPACE, CONTENT_CHANGED
    }
    
    private final Event event;
    private final int state;
    
    public UserStoreEvent(Event event, int state) {
        this.event = event;
        this.state = state;
    }
    
    public Event getEvent() {
        return event;
    }
    
    public Event bNx() {
        return event;
    }
    
    public Event bRi() {
        return event;
    }
    
    /** @return the storage state: 0 when it is available */
    public int getState() {
        return state;
    }
}
