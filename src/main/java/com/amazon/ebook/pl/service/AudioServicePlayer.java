/*
 * Wraps a platform AudioPlayer and passes every playback call and its exceptions straight through.
 * The only state it adds is the listener field. setListener keeps that field attached to the
 * wrapped player. addListener and removeListener reach the player directly and leave the field as
 * it is.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.AudioExtensionServiceException;
import com.amazon.ebook.pl.service.event.AudioServiceListener;

/**
 * A platform player with one listener, which takes its playback states as audio events.
 */
public class AudioServicePlayer implements AudioPlayer {

    private final AudioPlayer player;
    /**
     * The listener attached by setListener, or null when none; only setListener changes it.
     */
    private AudioServiceListener listener;

    /**
     * The player is kept for the wrapper's lifetime. A null player is not rejected here; it fails
     * with a NullPointerException on the first forwarded call.
     */
    public AudioServicePlayer(AudioPlayer player) {
        this.player = player;
    }

    /** Replaces the listener set before. */
    public synchronized void setListener(AudioServiceListener l) {
        // The old listener is removed before the new one is added, so at most one listener set
        // this way is attached. Setting the same listener twice removes it and adds it back once.
        // Passing null just detaches the current one.
        if (listener != null) player.removeListener(listener);
        listener = l;
        if (l != null) player.addListener(l);
    }

    public void prefetch() throws AudioExtensionServiceException { player.prefetch(); }
    public void play() throws AudioExtensionServiceException { player.play(); }
    public void stop() throws AudioExtensionServiceException { player.stop(); }
    public void pause() throws AudioExtensionServiceException { player.pause(); }
    public void seek(int offset) throws AudioExtensionServiceException { player.seek(offset); }
    public int getCurrentPosition() throws AudioExtensionServiceException { return player.getCurrentPosition(); }
    public void setLoopCount(int count) throws AudioExtensionServiceException { player.setLoopCount(count); }
    public void rewind() throws AudioExtensionServiceException { player.rewind(); }
    /** Back to the start: rewind. */
    public void reset() throws AudioExtensionServiceException { player.rewind(); }
    public void resume() throws AudioExtensionServiceException { player.resume(); }
    public int getDuration() throws AudioExtensionServiceException { return player.getDuration(); }
    public void release() throws AudioExtensionServiceException { player.release(); }
    public void addListener(com.amazon.ebook.pl.service.event.PlaybackStateListener l) { player.addListener(l); }
    public void removeListener(com.amazon.ebook.pl.service.event.PlaybackStateListener l) { player.removeListener(l); }
}
