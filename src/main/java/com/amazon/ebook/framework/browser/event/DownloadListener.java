package com.amazon.ebook.framework.browser.event;

/**
 * A listener interested in download events.
 */
public interface DownloadListener {
    /**
     * Downloading has started.
     * @param e the event
     */
    public void onDownloadStarted(DownloadEvent e);
    
    /**
     * Downloading is in progress.
     * @param e the event
     */
    public void onDownloadProgress(DownloadEvent e);
    
    /**
     * Downloading has completed with success or failed.
     * @param e the event
     */
    public void onDownloadFinished(DownloadEvent e);

    public default void downloadStarted(DownloadEvent e) { onDownloadStarted(e); }

    public default void downloadProgress(DownloadEvent e) { onDownloadProgress(e); }

    public default void downloadCompleted(DownloadEvent e) { onDownloadFinished(e); }
}
