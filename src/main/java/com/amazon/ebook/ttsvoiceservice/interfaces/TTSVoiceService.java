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
    default Set<TTSVoice> getVoices() throws TTSVoiceServiceException { return getInstalledVoices(); }

    /** The voices of this service. */
    Set<TTSVoice> getInstalledVoices() throws TTSVoiceServiceException;

    /**
     * Downloads artifact for the given voice.
     * Voice has to have unique name.
     * @throws TTSVoiceServiceException is thrown if there are any issues while obtaining
     * the artifact
     */
    default int download(
        TTSVoice voice,
        TTSDownloadListener downloadListener) throws TTSVoiceServiceException { return downloadVoice(voice, downloadListener); }

    int downloadVoice(TTSVoice voice, TTSDownloadListener downloadListener) throws TTSVoiceServiceException;

    /**
     * Cancels the ongoing download of artifact for the given voice.
     */
    default void cancelDownload(int id) { terminateDownload(id); }

    default void cancelVoiceDownload(int id) { cancelDownload(id); }

    void terminateDownload(int id);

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
