// Stand-in for the device's image download service: a request built by the caller.
package com.amazon.kindle.restricted.webservices.image.impl;

import com.amazon.kindle.restricted.webservices.image.ImageDownloadListener;
import com.amazon.kindle.restricted.webservices.image.ImageDownloadRequest;

import java.awt.Dimension;

public class ImageDownloadRequestImpl extends ImageDownloadRequest {
    public ImageDownloadRequestImpl(String source, String destination, boolean overwrite, Dimension size, int priority,
            String tag, Object clientData, ImageDownloadListener listener, Object extra) {
        super(tag, source, destination, clientData);
    }
}
