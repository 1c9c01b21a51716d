// Stand-in for the store's device registration service: a change of the device's registration.
package com.amazon.kindle.webservices.registration;

public class RegistrationEvent {
    /** The kinds of change. */
    public enum RegistrationEventType {
        REGISTERED, DEREGISTERED, DEVICE_NAME_CHANGED, MARKETPLACE_CHANGED, USER_CHANGED;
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
