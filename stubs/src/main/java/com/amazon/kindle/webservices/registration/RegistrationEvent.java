// Stand-in for the store's device registration service: a change of the device's registration.
package com.amazon.kindle.webservices.registration;

public class RegistrationEvent {
    /** The kinds of change. */
    public enum RegistrationEventType {
        REGISTERED, DEREGISTERED, DEVICE_NAME_CHANGED, MARKETPLACE_CHANGED, USER_CHANGED, ACCOUNT_CHANGED,
        INFO_COMPLETE, MARKETPLACE_UPDATED, USER_ID_UPDATED;

        public static final RegistrationEventType mNX = REGISTERED;
        public static final RegistrationEventType mpI = REGISTERED;
        public static final RegistrationEventType mNY = DEREGISTERED;
        public static final RegistrationEventType mpJ = DEREGISTERED;
        public static final RegistrationEventType nNy = DEREGISTERED;
        public static final RegistrationEventType mOc = INFO_COMPLETE;
    }
    
    private final RegistrationEventType type;
    
    public RegistrationEvent(RegistrationEventType type) {
        this.type = type;
    }
    
    public RegistrationEventType getEventType() {
        return type;
    }
    
    public RegistrationEventType getType() {
        return type;
    }
    
    public RegistrationEventType ddT() {
        return type;
    }
    
    public RegistrationEventType dmL() {
        return type;
    }
    
    public RegistrationEventType dzo() {
        return type;
    }
}
