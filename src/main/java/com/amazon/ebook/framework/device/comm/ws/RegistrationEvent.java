package com.amazon.ebook.framework.device.comm.ws;

/**
 * A change of the device's registration, told to a RegistrationListener.
 */
public class RegistrationEvent {

    /** The kinds of change. */
    public enum RegistrationInfoEventType {
        /** New registration information is available. */
        UPDATED
    }

    private final RegistrationInfoEventType type;
    private final RegistrationInfo info;

    /**
     * Stores both references as given; neither is checked for null or copied.
     */
    public RegistrationEvent(RegistrationInfoEventType type, RegistrationInfo info) {
        this.type = type;
        this.info = info;
    }

    public RegistrationInfoEventType getType() {
        return type;
    }

    /**
     * The same RegistrationInfo the event was built with.
     */
    public RegistrationInfo getRegistrationInfo() {
        return info;
    }
}
