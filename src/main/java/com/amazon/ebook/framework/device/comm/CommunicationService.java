package com.amazon.ebook.framework.device.comm;

/**
 * Makes requests to the store's servers and returns their result as asked (a string, bytes or
 * the connection).
 */
public interface CommunicationService extends CommService {

    /**
     * The only abstract call: sendRequest and request both forward to it, so implementations
     * override just this.
     */
    Object fetch( String url, CommChannel.RequestResult parseType, boolean async, boolean preferLocal, boolean followRedirects)
        throws CommunicationException, java.net.MalformedURLException;

    /**
     * Same as request; both pass every argument to fetch unchanged.
     */
    default Object sendRequest( String url, CommChannel.RequestResult mode, boolean async, boolean preferLocal, boolean followRedirects)
        throws CommunicationException, java.net.MalformedURLException
    {
        return fetch( url, mode, async, preferLocal, followRedirects );
    }

    /** sendRequest with the result kind of the request type (TEXT a string, BYTES bytes, URL_CONNECTION the connection). */
    default Object sendRequest( String url, RequestType type, boolean async, boolean preferLocal, boolean followRedirects)
        throws CommunicationException, java.net.MalformedURLException
    {
        // The type is turned into a result kind by RequestResult.of before fetching.
        return fetch( url, CommChannel.RequestResult.of( type ), async, preferLocal, followRedirects );
    }

    default Object request( String url, CommChannel.RequestResult mode, boolean async, boolean preferLocal, boolean followRedirects)
        throws CommunicationException, java.net.MalformedURLException
    {
        return fetch( url, mode, async, preferLocal, followRedirects );
    }
}
