package com.amazon.ebook.framework.impl.ws;

/**
 * Notifies listeners when credentials become available asynchronously.
 */
public interface CredentialsListener
{

    /**
     * Notifies listeners that device credentials have just become available.
     */
    void onCredentialsAvailable();
}
