/*
 * Gives callers one shared MP3 player object. Playback requests go through play, which hands the
 * track, path and category to the static startPlayback helper together with the calling instance.
 */
package com.torvolor.sound.player.mp3;

import com.torvolor.sound.player.PlayerException;
import com.torvolor.sound.player.Track;

import java.util.Vector;

public class Mp3Player {

    private static Mp3Player instance;
    private Vector queue;

    private static void startPlayback(Mp3Player player, Track track, String soundId, int seekPos) throws PlayerException {
    }

    private Mp3Player() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * private constructor leaves this as the only way to get a player.
     */
    public static Mp3Player getInstance() {
        if (instance == null) {
            instance = new Mp3Player();
        }
        return instance;
    }

    // ========== public API ==========

    public void play(Track track, String soundPath, int category) throws PlayerException {
        // Passes this instance so the static helper knows which player to act on. The category
        // becomes its seekPos argument.
        startPlayback(this, track, soundPath, category);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void seek(int positionMs) throws PlayerException {
    }

    public void setVolume(int level) throws PlayerException {
    }

    // ========== internal ==========

    void notifyListener(Track track, int event, String msg) {
    }
}
