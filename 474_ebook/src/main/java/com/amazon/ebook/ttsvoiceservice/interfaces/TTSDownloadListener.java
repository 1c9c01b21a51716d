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
    void onStatus(
        TTSDownloadStatus status,
        long id);

    /**
     * Event triggered in case of download progress event
     */
    void onProgress(
        long id,
        long downloadFraction);
}
