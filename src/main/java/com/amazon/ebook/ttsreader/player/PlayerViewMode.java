package com.amazon.ebook.ttsreader.player;

/**
 * Enum values represents the different
 * TTS player view modes.
 */
public enum PlayerViewMode {
    /**
     * HIDDEN is the initial mode of TTSPlayerViewModel.
     */
    MINI_PLAYER,
    FULL_PLAYER,
    HIDDEN;
}
