package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.service.media.event.AudioException;
import com.amazon.ebook.framework.service.media.event.AudioExtensionException;
import com.amazon.ebook.framework.service.media.event.AudioMetadata;
import com.amazon.ebook.framework.service.media.event.AudioStateListener;

/**
 * Media play service.
 *
 */
public interface MediaService {

    /**
     * @return the current position offset of player.
     * @throws AudioException
     */
    public int getCurrentPosition() throws AudioException;

    /**
     * @param text
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void loadSource(String text) throws AudioException;

    /**
     * Starts playback
     *
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void play() throws AudioException;

    /**
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void stop() throws AudioException;

    /**
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void pause() throws AudioException;

    /**
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void resume() throws AudioException;

    /**
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void seek(int offset) throws AudioException;

    /**
     * Sets the value of volume
     *
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void setVolume(int volume) throws AudioException;

    /**
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void setPitch(int pitch) throws AudioException;

    /**
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void setPosition(int pos) throws AudioException;

    /**
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void mute() throws AudioException;

    /**
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public void setLooping(boolean loop) throws AudioException;

    /**
     * Close takes no exception clause, unlike the other player calls here.
     */
    public void close();

    /**
     * @param text
     * @return
     */
    public AudioMetadata getSpeechMarks(String text);

    /**
     * Registered listeners are notified of audio state changes from this service.
     */
    public void addListener(AudioStateListener listener);

    public void removeListener(AudioStateListener listener);

    /**
     * @throws com.amazon.ebook.framework.service.media.event.AudioException
     */
    public int getDuration() throws AudioException;

    /**
     * Access extension available to this player.
     *
     * @return audio extension
     * @throws com.amazon.ebook.framework.service.media.event.AudioExtensionException
     */
    public AudioExtension getExtension() throws AudioExtensionException;

    /**
     * @throws com.amazon.ebook.framework.service.media.event.AudioExtensionException
     */
    public void prepareExtension() throws AudioExtensionException;

}
