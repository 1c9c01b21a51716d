// Stand-in for the device's speech (text-to-speech) player, a native engine not present here: no speech engine, so opening a source fails.
package com.amazon.kindle.media;

import java.text.MessageFormat;

public class TTSPlayer {
    /** The URI of the speech source of a language. */
    public static final MessageFormat joE = new MessageFormat("tts://{0}");

    private PlayableListener listener;

    /** Sets the listener of the player's events. */
    public void a(PlayableListener listener) { this.listener = listener; }

    /** Opens a source. @throws AudioException always: there is no speech engine */
    public void a(AudioSource source) {
        throw new AudioException("No speech engine");
    }

    /** Speaks a text. */
    public void Kq(String text) { }
    /** Starts speaking. */
    public void jb() { }
    public void pause() { }
    public void stop() { }
    public void close() { }
    /** Sets the speaking rate. */
    public void s(float rate) { }
    public Player.State csG() { return Player.State.jog; }
}
