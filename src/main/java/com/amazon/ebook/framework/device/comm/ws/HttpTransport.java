package com.amazon.ebook.framework.device.comm.ws;

import java.net.URL;
import java.util.Map;

/**
 * Interface providing a HTTP transfer implementation.
 */
public interface HttpTransport
{

    /** No transfer setting */
    public static final int FLAG_NONE = 0;

    /** Retry flag */
    public static final int FLAG_RETRY = 1;

    /**
     * Returns a string array of encoding types supported
     * by the implementor.
     *
     * @return The supported encoding methods.
     */
    public String [] getSupportedEncodings ();

    /**
     * Sends a request to a particular URL.
     *
     * @param service The service url.
     * @param url The path appended to the service to post to.
     * @param body The request body
     * @return The returning headers.
     */
    public Map postToUrl (URL service, String url, byte [] body);

    /**
     * Sends a request to a particular endpoint.
     *
     * @param etoken The endpoint token
     * @param url The path to post to.
     * @param body The request body
     * @return The returning headers.
     */
    public Map postToEndpoint (String etoken, String url, byte [] body);

    /**
     * Returns the encoding this implementor prefers for the given body.
     *
     * @param body The body that's going to be sent on the connection.
     * @return The preferred encoding.
     */
    public String encodeBody (byte [] body);

}
