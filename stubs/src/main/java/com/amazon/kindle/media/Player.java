// Stand-in for the device's speech (text-to-speech) player, a native engine not present here: the states of a player.
package com.amazon.kindle.media;

public class Player {
    /** The player's states. */
    public enum State {
        jog, joh, joi, joj
    }
}
