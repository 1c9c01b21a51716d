package com.amazon.ebook.framework.device.comm;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens the connections for the URLs of one protocol.
 */
public interface UrlStreamDelegate {

    /**
     * Called per URL; a failure to open reaches the caller as IOException.
     */
    URLConnection openConnection(URL url) throws IOException;
}
