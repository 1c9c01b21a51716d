/*
 * The contract for applying a content update once its assets arrive: an implementation takes the
 * assets, records each download, starts the update, reports sidecar arrivals and cleans up. The
 * default methods only forward alternative callback names to the six abstract methods. Results are
 * reported as strings: SUCCESS, or a FAILED_ name for each reason.
 */
package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.io.IOException;
import java.util.List;

public interface ContentUpdateManager {

    /**
     * SUCCESS is the only result without the FAILED_ prefix, so success is told apart by an exact
     * match.
     */
    public static final String RESULT_SUCCESS = "SUCCESS";

    public static final String RESULT_CONTENT_ALREADY_ON_DEVICE = "FAILED_CONTENT_ALREADY_ON_DEVICE";

    public static final String RESULT_INSUFFICIENT_SPACE = "FAILED_INSUFFICIENT_SPACE";

    public static final String RESULT_CONTENT_NOT_PRESENT = "FAILED_CONTENT_NOT_PRESENT";

    public static final String RESULT_DOWNLOAD_ERROR = "FAILED_DOWNLOAD_ERROR";

    public static final String RESULT_SIDECAR_ERROR = "FAILED_SIDECAR_ERROR";

    public static final String RESULT_FILE_SYSTEM_ERROR = "FAILED_FILE_SYSTEM_ERROR";

    public static final String RESULT_READER_CANCELLED = "FAILED_READER_CANCELLED";

    public static final String RESULT_OTHER = "FAILED_OTHER";

    public static final String RESULT_LPR_RETENTION = "FAILED_LPR_RETENTION";

    public static final String RESULT_ANNOTATION_SYNC_DISABLED = "FAILED_ANNOTATION_SYNC_DISABLED";

    public static final String RESULT_CORRUPTED_DOWNLOAD = "FAILED_CORRUPTED_DOWNLOAD";

    public default void enqueueAssets(List assets)
            throws IOException { setAssets(assets); }

    /** Takes the item's assets (the main asset among them). */
    public void setAssets(List assets) throws IOException;

    /** Records the downloaded asset, its transfer status and the download id reported in metrics. */
    public void setDownloadInfo(Asset asset, TransferStatus status, String downloadId);

    public default void onAssetDownloaded(Asset asset, TransferStatus status, String downloadId) {
        setDownloadInfo(asset, status, downloadId);
    }

    /** Starts (or resumes) the update once the download is complete. */
    public void startUpdate();

    public default void onDownloadComplete() { startUpdate(); }

    public boolean isUpdateStarted();

    public void onSidecarDownloadComplete(SidecarDownloadCompleteHandler.SidecarDownloadEvent event);

    /**
     * The message goes where setDownloadInfo expects the download id, so an implementation
     * receives it as that id.
     */
    public default void onAssetTransferred(Asset asset, TransferStatus status, String message) {
        setDownloadInfo(asset, status, message);
    }

    /**
     * refresh, like onDownloadComplete, only calls startUpdate; hasPendingUpdates below is
     * isUpdateStarted under another name.
     */
    public default void refresh() { startUpdate(); }

    public default void onSidecarDownloaded(SidecarDownloadCompleteHandler.SidecarDownloadEvent event) {
        onSidecarDownloadComplete(event);
    }

    public void cleanup();

    public default boolean hasPendingUpdates() { return isUpdateStarted(); }
}
