/*
 * Mutable pair of a download status and its int error code, stored by VoiceDownloadHelper.onStatus
 * and read by VoiceDownloadUtils.isFailure.
 */
package com.amazon.ebook.ttsreader.voice;

import com.amazon.ebook.ttsvoiceservice.models.TTSDownloadStatus;

public class VoiceDownloadStatusData {
    public TTSDownloadStatus status;
    public int errorCode;

    public VoiceDownloadStatusData(TTSDownloadStatus status, int errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }
}
