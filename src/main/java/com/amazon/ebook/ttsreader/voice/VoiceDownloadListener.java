/*
 * Combines download and orchestrator-restart callbacks, so one listener receives both from
 * VoiceDownloadHelper.
 */
package com.amazon.ebook.ttsreader.voice;

import com.amazon.ebook.ttsvoiceservice.interfaces.TTSDownloadListener;
import com.amazon.ebook.ttsvoiceservice.interfaces.TTSOrchestratorListener;

public interface VoiceDownloadListener extends TTSDownloadListener, TTSOrchestratorListener {

}
