// Stand-in for the device's webservices host API (webservices.image): a plain stand-in that answers empty.
package com.amazon.kindle.restricted.webservices.image;

public class ImageDownloadRequest {
    public Object getClientData() { return null; }
    public Object getDestination() { return null; }
    public Object getID() { return null; }
    public Object getLocalPath() { return null; }
    public Object getSource() { return null; }
}
