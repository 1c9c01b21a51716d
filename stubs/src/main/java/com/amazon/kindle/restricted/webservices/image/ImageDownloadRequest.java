// Stand-in for the device's image download service (fetches images from the store's servers; no network here): one image download.
package com.amazon.kindle.restricted.webservices.image;

public class ImageDownloadRequest {
    private final String id;
    private final String source;
    private final String destination;
    private final Object clientData;

    public ImageDownloadRequest(String id, String source, String destination, Object clientData) {
        this.id = id;
        this.source = source;
        this.destination = destination;
        this.clientData = clientData;
    }

    public String getID() { return id; }
    /** @return the URL of the image */
    public String getSource() { return source; }
    /** @return the file the image is written to */
    public String getDestination() { return destination; }
    public String getLocalPath() { return destination; }
    public Object getClientData() { return clientData; }
}
