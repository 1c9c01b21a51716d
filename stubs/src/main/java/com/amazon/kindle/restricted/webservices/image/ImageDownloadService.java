// Stand-in for the device's image download service (fetches images from the store's servers; no network here): requests are refused (null), so nothing is downloaded.
package com.amazon.kindle.restricted.webservices.image;

import java.awt.Dimension;

public class ImageDownloadService {
    /** @return the id of the queued request, or null if it was refused */
    public String requestImageDownload(String source, String destination, boolean overwrite, Dimension size,
            int priority, String tag, ImageDownloadListener listener, Object clientData, boolean notify) {
        return null;
    }

    /** @return the queued request, or null if it was refused */
    public ImageDownloadRequest submitRequest(String source, String destination, boolean overwrite, Dimension size,
            int priority, ImageDownloadListener listener, Object clientData) {
        return null;
    }

    /** @return the queued request, or null if it was refused */
    public ImageDownloadRequest requestDownload(String source, String destination, boolean overwrite, Dimension size,
            int priority, ImageDownloadListener listener, Object clientData) {
        return submitRequest(source, destination, overwrite, size, priority, listener, clientData);
    }

    /** @return whether a queued request was cancelled */
    public boolean cancelDownload(String id) { return false; }
}
