// Stand-in for the device's webservices host API (webservices.image): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.image;

import java.awt.Dimension;

public class ImageDownloadService {
    public boolean cancelDownload(String a0) { return false; }
    public Object requestDownload(String a0, String a1, boolean a2, Dimension a3, int a4, Object a5, Object a6) { return null; }
    public String requestImageDownload(String a0, String a1, boolean a2, Dimension a3, int a4, String a5, Object a6, Object a7, boolean a8) { return null; }
    public ImageDownloadRequest submitRequest(String a0, String a1, boolean a2, Object a3, int a4, Object a5, String a6) { return null; }
}
