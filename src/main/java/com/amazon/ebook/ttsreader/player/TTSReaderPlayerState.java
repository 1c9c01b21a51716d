package com.amazon.ebook.ttsreader.player;

/**
 * States for TTS player
 */
public enum TTSReaderPlayerState {
    /**
     * Ordered roughly by lifecycle; ERROR is the terminal failure state.
     */
    NULL,
    READY,
    PAUSED,
    PLAYING,
    TRANSFERRING,
    ERROR;
}
