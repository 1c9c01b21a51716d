package com.amazon.ebook.framework.device.comm.ws;

/**
 * A listener told of the device's registration; registered with the web services.
 */
public interface RegistrationListener extends RegistrationInfoRegistrar {
}
