package com.amazon.ebook.framework.device.comm.ws;

/**
 * The web services' handler of the user's library account (the account registrar).
 */
public interface LibraryHandler {
}
