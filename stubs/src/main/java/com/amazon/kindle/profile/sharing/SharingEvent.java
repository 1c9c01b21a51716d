// Stand-in for the device's household sharing service: the shared content changed.
package com.amazon.kindle.profile.sharing;

public class SharingEvent {
    /** The kinds of change. */
    public enum Event {
        SHARING_INFO_CHANGED
    }
    
    private final Event event;
    
    public SharingEvent(Event event) {
        this.event = event;
    }
    
    public Event getEvent() {
        return event;
    }
}
