// Stand-in for the device's audiobook player library: a plain stand-in that answers empty.
package com.amazon.audible.sdk.player;

public class AudibleAudioPlayer {
    public void addPlayerListener(PlayerListener listener) { }
    public String getFilePath() { return null; }
    public void removePlayerListener(PlayerListener listener) { }
}
