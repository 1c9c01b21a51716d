/*
 * Reads the voice catalogue from the orchestrator's voices property over LIPC and turns each
 * returned map into a TTSVoice. The Status integer becomes a TTSVoiceStatus, and the language code
 * is parsed into a Locale. Any failure while reading is wrapped in TTSVoiceServiceException,
 * including a single malformed entry, so the call returns either every voice or none.
 */
package com.amazon.ebook.ttsvoiceservice.service;

import com.amazon.ebook.ttsvoiceservice.exceptions.TTSVoiceServiceException;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoice;
import com.amazon.ebook.ttsvoiceservice.models.TTSVoiceStatus;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcSource;
import com.amazon.kindle.util.lipc.LipcTarget;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Module responsible for getting and updating TTS voices information.
 */
public class VoiceManager {

    private static final Log LOG = Log.uf(VoiceManager.class.getSimpleName());

    private final LipcTarget target;

    public VoiceManager(LipcSource source)  {
        Objects.requireNonNull(source);
        this.target = source.getTarget("com.torvolor.tts.orchestrator");
    }

    /**
     * Gets list of voices available in this service, including possibly uninstalled ones.
     * @throws TTSVoiceServiceException is thrown if there are any issues while
     * accessing the list of voices available
     */
    public Set<TTSVoice> getVoices() throws TTSVoiceServiceException {
        try {
            final List voiceObjectList = this.target.accessProperty("voices", Collections.emptyList());
            // A missing or empty reply is not an error and gives an immutable empty set.
            if (voiceObjectList == null || voiceObjectList.isEmpty()) {
                LOG.info("Voices HashArray from Orchestrator is missing or its empty");
                return Collections.emptySet();
            }
            // TTSVoice defines no equals or hashCode, so the set compares voices by identity. Two
            // entries with the same name and language code are therefore both kept.
            final Set<TTSVoice> voices = new HashSet<>();
            for (Object voiceObject : voiceObjectList) {
                final Map<String, Object> voiceMap = (Map<String, Object>) voiceObject;
                final String name = (String) voiceMap.get("Voice");
                final String languageCode = (String) voiceMap.get("LanguageCode");
                // Status is an index into the TTSVoiceStatus declaration order; for example, 3
                // gives VOICE_NOT_INSTALLED. A null or out-of-range value throws and fails the
                // whole call.
                final TTSVoiceStatus status = TTSVoiceStatus.fromInt((Integer) voiceMap.get("Status"));
                voices.add((new TTSVoice.Builder())
                    .setName(name)
                    .setLanguageCode(languageCode)
                    .setLocale(parseLocale(languageCode))
                    .setStatus(status)
                    .build());
            }
            return voices;
        } catch (LipcException e) {
            final String message = "Unable to get list of TTS voices due to LIPC problem";
            LOG.error(message, e);
            throw new TTSVoiceServiceException(message, e);
        } catch (Throwable error) {
            // This catch handles cast errors, bad status values, malformed language codes and the
            // builder's null checks, so a null Voice or LanguageCode also ends up here.
            final String message = "Unable to get list of TTS voices due to unexpected error";
            LOG.error(message, error);
            throw new TTSVoiceServiceException(message, error);
        }
    }

    public Set<TTSVoice> getInstalledVoices() throws TTSVoiceServiceException { return getVoices(); }

    /**
     * Utility method to convert string of voice's language code
     * e.g. en_US into the Locale instance.
     */
    private static Locale parseLocale(String languageCode) {
        // The code must split on the underscore into exactly two parts. For example, en_us gives
        // language en and region US, while en, en-US or en_US_x throw IllegalArgumentException.
        final String splitElements[] = languageCode.split("_");
        if (splitElements.length != 2) {
            throw new IllegalArgumentException("Invalid languageCode format: " + languageCode);
        }
        return (new Locale.Builder())
            .setLanguage(splitElements[0])
            .setRegion(splitElements[1].toUpperCase())
            .build();
    }
}
