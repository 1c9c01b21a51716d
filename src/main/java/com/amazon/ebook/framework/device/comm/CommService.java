package com.amazon.ebook.framework.device.comm;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URLConnection;
import java.util.Map;

/**
 * Opens connections with request headers: a GET, or a request that sends a body. Without a
 * communication channel there is nothing to open them with; the channel overrides both.
 */
public interface CommService {

    default URLConnection openGet(String url, Map headers, boolean async, boolean preferLocal, boolean followRedirects)
            throws CommunicationException, MalformedURLException {
        throw new CommunicationException("No communication channel");
    }

    default URLConnection openPost(String url, InputStream body, RequestMethod method, String contentEncoding, Map headers,
            boolean async, boolean preferLocal, boolean followRedirects) throws CommunicationException, MalformedURLException {
        throw new CommunicationException("No communication channel");
    }
}
