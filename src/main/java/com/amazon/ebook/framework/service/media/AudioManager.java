package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.service.media.event.AudioException;
import com.amazon.ebook.framework.service.media.event.AudioExtensionException;

/**
 * The device's audio player service, with the audio extension that plays sources through it.
 */
public interface AudioManager {

    void stop() throws AudioException;

    void play() throws AudioException;

    void pause() throws AudioException;

    void resume() throws AudioException;

    /** Opens the audio at a path (or URI) for playing. */
    void open(String path) throws AudioException;

    /** Releases the audio that was opened. */
    void unload();

    void addListener(com.amazon.ebook.framework.service.media.event.AudioListener listener);

    void removeListener(com.amazon.ebook.framework.service.media.event.AudioListener listener);

    /**
     * Delegates to open, so an implementation that overrides open changes both.
     */
    default void setDataSource(String path) throws AudioException { open(path); }

    /**
     * Delegates to unload.
     */
    default void release() { unload(); }

    /** The audio extension, created on first use. */
    AudioExtension getAudioExtensionManager() throws AudioExtensionException;

    /**
     * Delegates to getAudioExtensionManager, so the first call of either creates the extension.
     */
    default AudioExtension getExtension() throws AudioExtensionException { return getAudioExtensionManager(); }
}
