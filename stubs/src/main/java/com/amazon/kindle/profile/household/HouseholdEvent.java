// Stand-in for the device's household profiles: a change in the household.
package com.amazon.kindle.profile.household;

public class HouseholdEvent {
    /** The kinds of change. */
    public enum Event {
        LOGIN, LOGOUT, REGISTER, DEREGISTER, DEREGISTERED, DEVICE_REGISTERED, DEVICE_DEREGISTERED, PROFILE_DEREGISTERED,
        PROFILE_CHANGED, PROFILE_REMOVED, PROFILE_SWITCHING, PROFILE_SWITCHED, PROFILE_SWITCH_COMPLETED, HOUSEHOLD_UPDATED,
        DOWNLOAD_LIMIT_EXCEEDED, PRE_DOWNLOAD_LIMIT_EXCEEDED;
    
        public static final Event kvs = DOWNLOAD_LIMIT_EXCEEDED;
        public static final Event kvt = PRE_DOWNLOAD_LIMIT_EXCEEDED;
    }
    
    private final Event event;
    private final Object data;
    
    public HouseholdEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }
    
    public Event getEvent() {
        return event;
    }
    
    public Event getEventType() {
        return event;
    }
    
    /** @return the event's data, such as the id of the profile it is about */
    public Object getData() {
        return data;
    }
}
