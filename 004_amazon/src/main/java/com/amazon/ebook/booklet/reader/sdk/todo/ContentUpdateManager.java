package com.amazon.ebook.booklet.reader.sdk.todo;

import com.amazon.ebook.booklet.reader.sdk.content.handler.SidecarDownloadCompleteHandler;
import com.amazon.kindle.restricted.net.transfer.TransferStatus;

import java.io.IOException;
import java.util.List;

/**
 * Manages content update downloads: enqueues assets, takes transfer and sidecar results, and
 * reports whether work remains.
 */
public interface ContentUpdateManager {

    /**
     * Result codes. SUCCESS is the only one without the "FAILED_" prefix, so that prefix sets
     * failures apart from success.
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

    /**
     * Throws IOException when the assets cannot be queued.
     */
    public void enqueueAssets(List assets)
            throws IOException;

    public void onAssetTransferred(Asset asset, TransferStatus status, String message);

    public void refresh();

    public void onSidecarDownloaded(SidecarDownloadCompleteHandler.SidecarDownloadEvent event);

    /**
     * Pair with hasPendingUpdates to see whether any work was still left.
     */
    public void cleanup();

    public boolean hasPendingUpdates();
}
