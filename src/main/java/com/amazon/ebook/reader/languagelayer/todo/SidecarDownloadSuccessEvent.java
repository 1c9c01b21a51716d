package com.amazon.ebook.reader.languagelayer.todo;

import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;

/**
 * Event to notify instances of {@link SidecarDownloadCompleteHandler} that a sidecar has
 * been successfully downloaded.
 */
public class SidecarDownloadSuccessEvent extends SidecarDownloadCompleteHandler.SidecarDownloadEvent {
    /**
     *
     * @param sidecarDirectoryPath path of the downloaded and decompressed sidecar
     */
    public SidecarDownloadSuccessEvent(final String sidecarDirectoryPath) {
        // Only the success flag is set; the path is given separately through setSidecarPath.
        super(null, null, true, null, null, null, null);
        // Callers pass the path of the decompressed sidecar file, not a directory.
        setSidecarPath(sidecarDirectoryPath);
    }
}
