// Stand-in: TODO
package com.amazon.kindle.media;

public class TTSPlayer {
}
