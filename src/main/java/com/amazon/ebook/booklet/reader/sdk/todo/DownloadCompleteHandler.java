package com.amazon.ebook.booklet.reader.sdk.todo;

/**
 * Download result callbacks. A failure carries only the id.
 */
public abstract interface DownloadCompleteHandler {
    /** A failure reported by id only: finished as the download action's failure (status 201, FAILED). */
    public default void onDownloadFailed(String id) {
        finishWithStatus(id, 201, "ContentDownloadFailed", false, false, DownloadStateEnum.FAILED);
    }

    /**
     * Completion reports a code, message, two flags and the resulting state.
     */
    public default void onDownloadCompleted(String id, int code, String message, boolean firstFlag, boolean secondFlag, DownloadStateEnum state) {
        finishWithStatus(id, code, message, firstFlag, secondFlag, state);
    }

    /** Ends the download with the given to-do status and message (flags: send metrics, delete transfer data). */
    public void finishWithStatus(String id, int code, String message, boolean sendMetrics, boolean deleteTransferData, DownloadStateEnum state);

    /** Every required asset of the request has arrived. */
    public void handleDownloadComplete(String id);

    public default void onDownloadComplete(String id) { handleDownloadComplete(id); }

    public default void onDownloadComplete(String id, int code, String message, boolean sendMetrics, boolean deleteTransferData, DownloadStateEnum state) {
        finishWithStatus(id, code, message, sendMetrics, deleteTransferData, state);
    }

    public default void onDownloadFailed(String id, int code, String message, boolean sendMetrics, boolean deleteTransferData, DownloadStateEnum state) {
        finishWithStatus(id, code, message, sendMetrics, deleteTransferData, state);
    }
}
