package com.amazon.ebook.framework.browser.event;

import com.amazon.ebook.framework.browser.BrowserWindow;
import java.io.File;
import java.net.URI;

/**
 * Indicates various events that occured during a file download.
 */
public class DownloadEvent extends Event {
    /** Download started */
    public static final int STATUS_STARTED     = 1;
    /** Downloading in progress */
    public static final int STATUS_IN_PROGRESS = 2;
    /** Download succeded */
    public static final int STATUS_SUCCEEDED   = 3;
    /** Download failed */
    public static final int STATUS_FAILED      = 4;
    /** Download interrupted */
    public static final int STATUS_INTERRUPTED = 5;
    
    /**
     * EventObject keeps its source transient, so a deserialized event has no browser.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Expected to be one of STATUS_STARTED through STATUS_INTERRUPTED (1 to 5). The constructor
     * does not check it.
     */
    private int status;
    private int downloadId;
    private URI sourceUri;
    private File destinationFile;
    /**
     * Both counts are int, so their range ends at Integer.MAX_VALUE bytes, about 2 GiB.
     */
    private int bytesDownloaded;
    private int bytesTotal;
    
    /**
     * @param source the source of the event
     * @param status download status
     * @param id the id of the download
     * @param sourceUri the URI of the download
     * @param dest the destination file
     * @param bytesDownloaded number of bytes downloaded
     * @param bytesTotal total number of bytes to download
     */
    public DownloadEvent(
        BrowserWindow source,
        int status,
        int id,
        URI sourceUri,
        File dest,
        int bytesDownloaded,
        int bytesTotal)
    {
        // A null source is rejected by EventObject with IllegalArgumentException.
        super(source);
        this.status = status;
        this.downloadId = id;
        this.sourceUri = sourceUri;
        this.bytesTotal = bytesTotal;
        this.bytesDownloaded = bytesDownloaded;
        this.destinationFile = dest;
    }
    
    /**
     * @return the status
     */
    public int getStatus() {
        return status;
    }
    
    /**
     * @return the downloadId
     */
    public int getDownloadId() {
        return downloadId;
    }
    
    /**
     * @return the sourceUri
     */
    public URI getSourceUri() {
        return sourceUri;
    }
    
    /**
     * @return the destinationFile
     */
    public File getDestinationFile() {
        return destinationFile;
    }
    
    /**
     * @return the bytesDownloaded
     */
    public int getBytesDownloaded() {
        return bytesDownloaded;
    }
    
    /**
     * @return the bytesTotal
     */
    public int getBytesTotal() {
        return bytesTotal;
    }
}
