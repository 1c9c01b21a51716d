// Stand-in for the device's speech (text-to-speech) player, a native engine not present here: receives the player's events.
package com.amazon.kindle.media;

public interface PlayableListener {
    void b(PlayableEvent event);
}
