package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.readersharing.service.protocol.SharingProtocolException;

/**
 * An interface for the result reporting for post share service requests.
 */
public interface PostShareServiceResponseListener {
    /**
     * Called when response has been obtained successfully
     *
     * @param result the response body
     */
    public void onSuccess(String result);

    /**
     * Called when an error occurs
     *
     * @param error an instance of a particular {@link com.amazon.ebook.readersharing.service.protocol.SharingProtocolException}
     */
    public void onError(SharingProtocolException error);
}
