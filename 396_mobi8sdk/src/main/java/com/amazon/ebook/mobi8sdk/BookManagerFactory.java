package com.amazon.ebook.mobi8sdk;

/**
 * Opens book files with the native book engine. The engine library is not part of this build,
 * so opening reports that the engine is unavailable.
 */
public class BookManagerFactory {
    /** Error code: the native engine could not be loaded. */
    public static final int ENGINE_UNAVAILABLE = 1;

    public BookManager getBookManager(String path) throws Mobi8SDKException {
        throw new Mobi8SDKException("Book engine unavailable: " + path, ENGINE_UNAVAILABLE);
    }

    public BookSecurityManager getBookSecurityManager() throws Mobi8SDKException {
        throw new Mobi8SDKException("Book engine unavailable", ENGINE_UNAVAILABLE);
    }
}
