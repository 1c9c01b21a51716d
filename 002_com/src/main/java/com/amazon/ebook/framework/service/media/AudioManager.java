package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.service.media.event.AudioException;
import com.amazon.ebook.framework.service.media.event.AudioExtensionException;

/**
 * The device's audio player service, with the audio extension that plays sources through it.
 */
public interface AudioManager {

    void stop() throws AudioException;

    /** The audio extension, created on first use. */
    AudioExtension getAudioExtensionManager() throws AudioExtensionException;

    default AudioExtension getExtension() throws AudioExtensionException { return getAudioExtensionManager(); }
}
