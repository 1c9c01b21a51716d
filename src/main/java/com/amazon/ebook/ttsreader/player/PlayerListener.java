package com.amazon.ebook.ttsreader.player;

import com.amazon.ebook.ttsreader.content.ContentBlock;

/**
 * Listener interface for TTS player view.
 */
public interface PlayerListener {

    /**
     * Process event after player stopped playing
     */
    default void onStop() {
    }

    /**
     * Process event after when reading is started for a new block
     * @param currentBlock current reading block
     */
    default void onBlockChanged(ContentBlock currentBlock) {
    }

    /**
     * Receives the position of the word currently being spoken; -1 is treated by listeners as no
     * valid position.
     */
    default void onPlayWordPosChanged(int startPos) {
    }

    /**
     * Process event after when the narration speed is changed
     * @param newSpeed new speed for the Speech synthesizer
     */
    default void onSpeedChanged(float newSpeed) {
    }

    /**
     * Process event after when the reader is finished reading
     */
    default void onFinished() {
    }

    /**
     * Process event when player state changed
     * @param playerState current player state
     */
    default void onPlayerStateChanged(TTSReaderPlayerState playerState) {
    }

    /**
     * Process event on voice change
     */
    default void onVoiceChanged() {
    }

    default void onPlayerClosed() {
    }


    default void b(ContentBlock currentBlock) { onBlockChanged(currentBlock); }

    default void a(TTSReaderPlayerState playerState) { onPlayerStateChanged(playerState); }

    default void jj(int startPos) { onPlayWordPosChanged(startPos); }

    default void b(float newSpeed) { onSpeedChanged(newSpeed); }

    /** Playback has started. */
    default void kr() {
    }

    /** The player is ready. */
    default void bbf() {
    }

}
