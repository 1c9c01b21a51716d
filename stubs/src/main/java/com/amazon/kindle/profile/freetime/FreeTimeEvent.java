// Stand-in for the device's child-mode (free time) service: entering or leaving child mode.
package com.amazon.kindle.profile.freetime;

public class FreeTimeEvent {
    /** The kinds of change. */
    public enum Event {
        ENTERED, EXITED;
    
        public static final Event ENTER_FREETIME = ENTERED;
        public static final Event EXIT_FREETIME = EXITED;
    }
    
    private final Event event;
    
    public FreeTimeEvent(Event event) {
        this.event = event;
    }
    
    public Event getEventType() {
        return event;
    }
}
