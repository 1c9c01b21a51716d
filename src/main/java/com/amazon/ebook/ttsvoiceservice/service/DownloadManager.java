/*
 * Requests voice downloads from the orchestrator over LIPC and connects the caller's progress
 * listener to the event stream. download sends the voice's name and language code as the download
 * property. It checks that the reply echoes them together with a download id, and only then
 * registers the listener with the DownloadListenerManager created in the constructor. The listener
 * methods delegate to that manager, which keeps one listener of each kind.
 */
package com.amazon.ebook.ttsvoiceservice.service;

import com.amazon.ebook.ttsvoiceservice.exceptions.TTSVoiceServiceException;
import com.amazon.ebook.ttsvoiceservice.interfaces.TTSDownloadListener;
import com.amazon.ebook.ttsvoiceservice.interfaces.TTSOrchestratorListener;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoice;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Module responsible for downloading TTS voices.
 * Voices are identified by unique pair of {@link TTSVoice#getName()} and
 * {@link TTSVoice#getLanguageCode()}
 */
public class DownloadManager {

    private static final Log LOG = Log.uf(DownloadManager.class.getSimpleName());

    private final LipcTarget target;
    private final DownloadListenerManager listenerManager;

    public DownloadManager(LipcSource source) throws LipcException {
        Objects.requireNonNull(source);
        this.target = source.getTarget("com.torvolor.tts.orchestrator");
        // Creating the listener manager subscribes to the orchestrator's events right away, so a
        // LipcException here stops construction.
        this.listenerManager = new DownloadListenerManager(this.target);
    }

    /**
     * Downloads artifact for the given voice.
     * Voice has to have unique combination of name and language code.
     * @throws TTSVoiceServiceException is thrown if there are any issues while obtaining
     * the artifact
     */
    public int download(TTSVoice voice, TTSDownloadListener downloadListener) throws TTSVoiceServiceException {
        Objects.requireNonNull(voice, "Unable to download artifact for null voice");
        LOG.info("Downloading voice bundle for name [" + voice.getName() + "] and lang code [" +
            voice.getLanguageCode() + "]");
        final Map<String, Object> voiceMap = new HashMap<>();
        voiceMap.put("Voice", voice.getName());
        voiceMap.put("LanguageCode", voice.getLanguageCode());
        final List returnValue;
        try {
            // The request is a one-element list holding a map with the keys Voice and
            // LanguageCode.
            returnValue = this.target.accessProperty("download", Arrays.asList(new Map[]{voiceMap}));
        } catch (LipcException e) {
            throw new TTSVoiceServiceException("Unable to access orchestrator's property download");
        }
        // The reply must be a list of exactly one element; zero or several entries are rejected.
        if (returnValue == null) {
            throw new TTSVoiceServiceException("Orchestrator response is empty");
        } else if (returnValue.size() != 1) {
            throw new TTSVoiceServiceException("Orchestrator download returned invalid HashArray");
        }
        final String name;
        final String languageCode;
        final Integer id;
        // Any cast failure is caught and reported as invalid data, for example an element that is
        // not a map or an Id that is not an Integer.
        try {
            final Map<String, Object> map = (Map<String, Object>) returnValue.get(0);
            name = (String) map.get("Voice");
            languageCode = (String) map.get("LanguageCode");
            id = (Integer) map.get("Id");
        } catch (Throwable error) {
            throw new TTSVoiceServiceException("Invalid data returned from HashArray object");
        }
        // The reply must echo the requested voice. A different or missing name or language code
        // fails the call before the id is checked.
        if (!voice.getName().equals(name)) {
            throw new TTSVoiceServiceException("Voice name doesn't match requested one");
        } else if (!voice.getLanguageCode().equals(languageCode)) {
            throw new TTSVoiceServiceException("Language code doesn't match requested one");
        } else if (id == null) {
            throw new TTSVoiceServiceException("Got null download identifier from Orchestrator");
        }
        // Registration happens only after every check passes, so a failed request leaves any
        // earlier listener in place. Because there is one listener slot, starting a second
        // download replaces the first download's listener. Events dispatched before this line go
        // to the previous listener, if there is one.
        this.listenerManager.setDownloadListener(downloadListener);
        return id;
    }

    public int downloadVoice(TTSVoice voice, TTSDownloadListener downloadListener) throws TTSVoiceServiceException {
        return download(voice, downloadListener);
    }

    /**
     * Removes provided download listener
     */
    public void removeDownloadListener(TTSDownloadListener downloadListener) {
        this.listenerManager.removeDownloadListener(downloadListener);
    }


    /**
     * Adds listener to the orchestrator, such as for receiving event
     * after orchestrator restart or crash.
     */
    public void addOrchestratorListener(TTSOrchestratorListener orchestratorListener) {
        this.listenerManager.setOrchestratorListener(orchestratorListener);
    }


    /**
     * Removes listener from the orchestrator
     */
    public void removeOrchestratorListener(TTSOrchestratorListener orchestratorListener) {
        this.listenerManager.removeOrchestratorListener(orchestratorListener);
    }
}
