package com.amazon.ebook.framework.service.media.event;

import com.amazon.ebook.framework.service.media.AudioSource;

/**
 * Receives source changes and errors from the audio service.
 */
public interface AudioErrorListener {
    /**
     * Tells the listener about the changed source.
     * @param source
     */
    void onSourceChanged(AudioSource source);

    /**
     * Tells the listener about error
     * @param error A AudioExtensionException value corresponding to the error condition.
     */
    void onError(AudioExtensionException error);
}
