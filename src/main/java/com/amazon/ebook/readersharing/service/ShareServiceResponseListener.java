package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.readersharing.service.protocol.SharingProtocolException;

/**
 * An interface for the result reporting for share service requests.
 */
public interface ShareServiceResponseListener {
    /**
     * Called when response has been obtained successfully
     * @param result The share metadata of created share
     */
    void onSuccess(ShareMetadata result);

    /**
     * Called when an error occurs
     *
     * @param error an instance of a particular {@link com.amazon.ebook.readersharing.service.protocol.SharingProtocolException}
     */
    void onError(SharingProtocolException error);
}
