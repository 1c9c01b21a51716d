package com.amazon.ebook.mobi8sdk;

/**
 * Holds the device identifiers a protected book is checked against.
 */
public interface BookSecurityManager {
    /**
     * Adds one identifier per call. A rejected one surfaces as Mobi8SDKException.
     */
    void addMachinePID(String pid) throws Mobi8SDKException;

    void dispose();
}
