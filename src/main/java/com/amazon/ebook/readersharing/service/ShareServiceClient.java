package com.amazon.ebook.readersharing.service;

import com.amazon.ebook.booklet.reader.utils.http.HttpRequest;

import java.io.IOException;

/**
 * An interface for all operations with the Share service
 */
public interface ShareServiceClient {

    /**
     * In milliseconds, so 20000 is 20 seconds. ShareServiceClientImpl.sendRequest passes its own
     * 10000 ms timeout to the request builder.
     */
    int DEFAULT_TIMEOUT_MILLIS = 20000;

    /**
     * Creates a share object
     *
     * @param shareMetadata information about the share object to be created
     * @param responseListener a listener to notify the result of the operation to
     * @return a callback API for aborting the call prematurely
     */
    HttpRequest.AbortCallback createShare(ShareMetadata shareMetadata,
                                                  ShareServiceResponseListener responseListener);
    /**
     * Updates information about a previously created Share object
     *
     * @param shareMetadata metadata about the share object being updated
     * @throws java.io.IOException if the network connection cannot be established
     */
    void updateShare(ShareMetadata shareMetadata) throws IOException;

    /**
     * Deletes a previously created share object.
     *
     * @param shareMetadata metadata about the share object being deleted
     * @throws java.io.IOException if an error occurs trying to create an http connection
     */
    void deleteShare(ShareMetadata shareMetadata) throws IOException;

    /**
     * Shares an object by email
     * @param metadata metadata of the object being emailed
     * @param emailShareInfo information about the email
     * @param listener a listener to notify the result of the operation to
     */
    void emailShare(ShareMetadata metadata, EmailShareInfo emailShareInfo, ShareServiceResponseListener listener);

    /**
     * Posts a share
     * @param metadata metadata of the object being shared
     * @param listener a listener to notify the result of the operation to
     */
    void postShare(ShareMetadata metadata, PostShareServiceResponseListener listener);

}
