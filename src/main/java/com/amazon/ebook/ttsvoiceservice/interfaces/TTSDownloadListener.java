package com.amazon.ebook.ttsvoiceservice.interfaces;

import com.amazon.ebook.ttsvoiceservice.models.TTSDownloadStatus;

/**
 * Listener for the download progress events of the ongoing download
 */
public interface TTSDownloadListener {

    /**
     * Event triggered each time when status changes for the
     * download of some TTS voice
     */
    default void onStatus(
        TTSDownloadStatus status,
        long id) { a(status, id); }

    /** The reader views' name for {@link #onStatus}; a listener writes either. */
    default void a(TTSDownloadStatus status, long id) { }

    /**
     * Event triggered in case of download progress event
     */
    default void onProgress(
        long id,
        long downloadFraction) { }

    /**
     * Progress in bytes, the reader-side helper's (other generation's) callback. Not fed from
     * onProgress: that one gives a download id and a fraction, not byte counts.
     */
    default void onDownloadProgress(long bytesDownloaded, long totalBytes) { e(bytesDownloaded, totalBytes); }

    /** The mini player's name for {@link #onDownloadProgress}; a listener writes either. */
    default void e(long bytesDownloaded, long totalBytes) { }
}
