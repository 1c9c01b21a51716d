package com.amazon.ebook.framework.device.comm.ws;

/**
 * Where the device's account (registration) comes from.
 */
public interface AccountSource extends LibraryHandler {
}
