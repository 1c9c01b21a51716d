/*
 * Declares high-level playback control: choose a source by URI, play, pause, stop, reset, toggle
 * mute, and register PlaybackStateListener instances for state changes.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.PlaybackStateListener;

public interface PlayerControl
{

    void addListener(PlaybackStateListener listener);
    
    void removeListener(PlaybackStateListener listener);
    
    void setMuted(boolean state);
    
    boolean isMuted();
    
    void play();
    
    void pause();
    
    void stop();
    
    /**
     * Sets the media source for playback.
     * 
     * @param uri
     */
    void setSource(String uri);

    void reset();
    
}
