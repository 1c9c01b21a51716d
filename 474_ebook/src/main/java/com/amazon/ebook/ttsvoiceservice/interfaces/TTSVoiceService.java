package com.amazon.ebook.ttsvoiceservice.interfaces;

import com.amazon.ebook.ttsvoiceservice.exceptions.TTSVoiceServiceException;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoice;

import java.util.Set;

/**
 * Module responsible for downloading TTS voices.
 * Voices are identified by unique string {@link TTSVoice#getName()}
 */
public interface TTSVoiceService {

    /**
     * Gets list of voices available in this service, including possibly uninstalled ones.
     * @throws TTSVoiceServiceException is thrown if there are any issues while
     * accessing the list of voices available
     */
    Set<TTSVoice> getVoices() throws TTSVoiceServiceException;

    /**
     * Downloads artifact for the given voice.
     * Voice has to have unique name.
     * @throws TTSVoiceServiceException is thrown if there are any issues while obtaining
     * the artifact
     */
    int download(
        TTSVoice voice,
        TTSDownloadListener downloadListener) throws TTSVoiceServiceException;

    /**
     * Cancels the ongoing download of artifact for the given voice.
     */
    void cancelDownload(int id);

    /**
     * Removes download listener
     */
    void removeDownloadListener(TTSDownloadListener downloadListener);

    /**
     * Adds listener to the orchestrator
     */
    void addOrchestratorListener(TTSOrchestratorListener orchestratorListener);

    /**
     * Removes listener from the orchestrator
     */
    void removeOrchestratorListener(TTSOrchestratorListener orchestratorListener);

}
