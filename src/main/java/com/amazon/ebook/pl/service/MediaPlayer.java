/*
 * Declares a media player whose source is set by URI, with transport and seek controls, integer
 * volume and playback rate, PlaybackListener registration and access to its AudioExtension; none
 * of its methods declare checked exceptions.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.PlaybackListener;

public interface MediaPlayer
{

    int getCurrentPosition();
    
    int getDuration();
    
    void setDataSource(String uri);
    
    void close();
    
    void play();
    
    void stop();
    
    void pause();

    /**
     * Seeks to the specified offset.
     * 
     * @param offset
     */
    void seek(int offset);
    
    void setVolume(int volume);

    int getVolume();
    
    void setPlaybackRate(int rate);
    
    int getPlaybackRate();
    
    void addListener(PlaybackListener listener);
    
    void removeListener(PlaybackListener listener);
    
    AudioExtension getExtension();

}
