// Stand-in: TODO
package com.amazon.audible.sdk.player;

public class AudibleAudioPlayer {
}
