package com.amazon.ebook.booklet.reader.sdk.todo;

/**
 * Download result callbacks. A failure carries only the id.
 */
public abstract interface DownloadCompleteHandler {
    public abstract void onDownloadFailed(String id);

    /**
     * Completion reports a code, message, two flags and the resulting state.
     */
    public abstract void onDownloadCompleted(String id, int code, String message, boolean firstFlag, boolean secondFlag, DownloadStateEnum state);
}
