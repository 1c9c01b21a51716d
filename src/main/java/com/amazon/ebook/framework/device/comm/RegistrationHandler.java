package com.amazon.ebook.framework.device.comm;

/**
 * Passed to the social service's registration calls to receive their outcome.
 */
public interface RegistrationHandler {
}
