package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.service.media.event.AudioExtensionException;

/**
 * Audio extension that adds player control.
 */
public interface AudioExtension {
    /**
     * Initialize the audio extension.
     * 
     * @throws AudioExtensionException
     */
    public void initialize() throws AudioExtensionException;

    /**
     * Create player for given source.
     * 
     * @param source
     * @return audioPlayer
     * @throws AudioExtensionException
     */
    public AudioPlayer createPlayer(AudioSource source)
            throws AudioExtensionException;

    /**
     * Release and cleanup are separate steps, and both may fail with AudioExtensionException.
     */
    public void release() throws AudioExtensionException;

    public void cleanup() throws AudioExtensionException;
}
