package com.amazon.ebook.framework.device.comm.ws;

import java.net.URL;
import java.util.Map;

/**
 * Posts data to the store's web services and reports the status of transfers.
 */
public interface WebService {

    /** @return the transfer status of a file sent for a content key */
    int getStatus(String cdeKey, String filePath);

    /** @return the names of the web service end points */
    String[] getNames();

    /** Posts content to the path of a full URL; the answer's fields, or null. */
    Map postToUrl(URL fileUrl, String mimeType, byte[] content);

    /** Posts content to an end point; the answer's fields, or null. */
    Map post(String url, String mimeType, byte[] content);

    /** @return the text form of the given bytes for a request */
    String encode(byte[] text);
}
