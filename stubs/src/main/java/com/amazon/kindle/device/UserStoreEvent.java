// Stand-in for the device's user storage service: a change of the user storage.
package com.amazon.kindle.device;

public class UserStoreEvent {
    /** The kinds of change. */
    public enum Event {
        AVAILABLE, AVAILABILITY_CHANGED, PARTITION_STATE, USB_CONNECTED, USB_STATE_CHANGED, ENTER_USB_MODE,
        /** A request to enter USB mode was canceled: the user storage stays with the device. */
        USB_MODE_CANCELED;

        public static final Event hzX = AVAILABILITY_CHANGED;
        public static final Event hzY = USB_CONNECTED;
        public static final Event hzZ = USB_MODE_CANCELED;
        public static final Event hPb = PARTITION_STATE;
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
