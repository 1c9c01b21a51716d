// Stand-in for the device's image download service (fetches images from the store's servers; no network here): receives the progress of image downloads.
package com.amazon.kindle.restricted.webservices.image;

public interface ImageDownloadListener {
    default void onDownloadStart(ImageDownloadRequest request) { onDownloadStarted(request); }
    default void onDownloadStarted(ImageDownloadRequest request) { }
    default void onDownloadEnd(ImageDownloadRequest request) { onDownloadComplete(request); }
    default void onDownloadComplete(ImageDownloadRequest request) { }
    default void onDownloadError(ImageDownloadRequest request, int errorCode, String message) { }
}
