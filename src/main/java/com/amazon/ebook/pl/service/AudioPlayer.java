/*
 * Declares the player contract for an audio extension: prefetch and transport controls, seeking,
 * loop count, position and duration queries, release, and registration of PlaybackStateListener
 * instances. Every operation except listener registration can fail with
 * AudioExtensionServiceException.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.AudioExtensionServiceException;
import com.amazon.ebook.pl.service.event.PlaybackStateListener;

public interface AudioPlayer
{
    void prefetch() throws AudioExtensionServiceException;
    
    void play() throws AudioExtensionServiceException;
    
    void stop() throws AudioExtensionServiceException;
    
    void pause() throws AudioExtensionServiceException;
    
    void seek(int offset) throws AudioExtensionServiceException;

    /**
     * Returns the current media play position.
     * @throws AudioExtensionServiceException
     */
    int getCurrentPosition() throws AudioExtensionServiceException;
    
    void setLoopCount(int count) throws AudioExtensionServiceException;
    
    void rewind() throws AudioExtensionServiceException;
    
    void resume() throws AudioExtensionServiceException;
    
    /**
     * Returns the duration.
     * @throws AudioExtensionServiceException
     */
    int getDuration() throws AudioExtensionServiceException;
    
    void release() throws AudioExtensionServiceException;
    
    /**
     * Unlike the playback calls, listener registration declares no checked exception.
     */
    void addListener(PlaybackStateListener listener);
    
    void removeListener(PlaybackStateListener listener);
    
    
}
