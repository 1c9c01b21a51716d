package com.amazon.ebook.framework.device.comm.ws;

/**
 * A listener told of the device's registration; registered with the web services.
 */
public interface RegistrationListener extends RegistrationInfoRegistrar {

    /** Told when the registration changes. */
    void onRegistrationChanged(RegistrationEvent event);

    /** New registration information (from the web services) is an UPDATED change. */
    default void register(RegistrationInfo info) {
        // Each call creates a fresh event, so listeners get one UPDATED event per register call.
        onRegistrationChanged(new RegistrationEvent(RegistrationEvent.RegistrationInfoEventType.UPDATED, info));
    }
}
