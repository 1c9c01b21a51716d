// Stand-in for the device's webservices host API (webservices.image.impl): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.image.impl;

public class ImageDownloadRequestImpl {
    public ImageDownloadRequestImpl(String source, String destination, boolean a, java.awt.Dimension size, int b, Object c, Object d, com.amazon.kindle.restricted.webservices.image.ImageDownloadListener listener, Object e) {
    }
}
