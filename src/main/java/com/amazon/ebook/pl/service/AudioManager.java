/*
 * Declares the media daemon's playback controls and listener registration. The default methods are
 * other names for those calls, and each forwards its arguments unchanged, so every alias behaves
 * exactly like its target.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.AudioChangeListener;

/**
 * Plays audio through the device's media daemon: source, position, chapter and volume.
 */
public interface AudioManager {

    void addAudioListener(AudioChangeListener _listener);
    void removeAudioListener(AudioChangeListener _listener);
    void setUri(String _uri);
    void close();
    int getCurrentPosition();
    int getChapter();
    void pause();
    void play();
    void seek(int _seekTime);
    void stop();
    int getVolume();
    void setChapter(int _chapter);
    void setVolume(int _volume);
    AudioExtensionManagerService getBackend();

    default void addAudioEventListener(AudioChangeListener listener) { addAudioListener(listener); }
    /**
     * Opening only sets the source URI; play() must still be called for playback to start.
     */
    default void open(String uri) { setUri(uri); }
    default AudioExtensionManagerService getAudioExtensionService() { return getBackend(); }
    default int getCurrentChapter() { return getChapter(); }
    /**
     * Seeking a chapter sets the chapter number; it is not a time offset as seek() takes.
     */
    default void seekChapter(int chapter) { setChapter(chapter); }
}
