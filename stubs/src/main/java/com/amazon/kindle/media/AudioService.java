// Stand-in for the device's speech (text-to-speech) player, a native engine not present here: hands out the speech player.
package com.amazon.kindle.media;

public class AudioService {
    /** @return the speech player */
    public TTSPlayer css() { return new TTSPlayer(); }
}
