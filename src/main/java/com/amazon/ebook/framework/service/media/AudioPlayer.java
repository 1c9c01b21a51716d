package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.service.media.event.AudioErrorListener;
import com.amazon.ebook.framework.service.media.event.AudioExtensionException;

/**
 * An interface for sound playback and control.
 */
public interface AudioPlayer {

    /**
     * @throws AudioExtensionException
     */
    public void prefetch() throws AudioExtensionException;

    /**
     * Playback the media input data.
     *
     * @throws AudioExtensionException
     */
    public void play() throws AudioExtensionException;

    /**
     * Stops playing the current media clip.
     *
     * @throws AudioExtensionException
     */
    public void stop() throws AudioExtensionException;

    /**
     * Pauses playing the current media clip.
     *
     * @throws AudioExtensionException
     */
    public void pause() throws AudioExtensionException;

    /**
     * @param startTime
     *            the seek time position
     * @throws AudioExtensionException
     */
    public void seek(int startTime) throws AudioExtensionException;

    /**
     * Position and loop count are ints, in the same units that seek takes.
     */
    public int getCurrentPosition() throws AudioExtensionException;

    public void setLoopCount(int loopCount) throws AudioExtensionException;

    /**
     * Rewinds current playback.
     *
     * @throws AudioExtensionException
     */
    public void rewind() throws AudioExtensionException;

    /**
     * Resume continues playback after pause, while rewind restarts the clip and stop ends it.
     */
    public void resume() throws AudioExtensionException;

    /**
     * Returns the duration of the current clip.
     *
     * @throws AudioExtensionException
     */
    public int getDuration() throws AudioExtensionException;

    /**
     * Releases the current media source.
     *
     */
    public void release() throws AudioExtensionException;

    /**
     * Register the event listener for audio playback operations.
     *
     * @param listener
     */
    public void addPlayerListener(AudioErrorListener listener);

    /**
     * De-register the event listener for audio playback operations.
     *
     * @param listener
     */
    public void removePlayerListener(AudioErrorListener listener);

}
