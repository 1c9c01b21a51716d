package com.amazon.ebook.ttsreader.model;

import com.amazon.ebook.ttsreader.player.PlayerViewMode;

/**
 * The general view model for TTS Player
 */
public class TTSPlayerViewModel {

    /**
     * Singelton holder class inner class for singelton
     */
    private static class Holder {
        /**
         * Lazily created on first getInstance call; class-loading guarantees a single instance.
         */
        private static TTSPlayerViewModel INSTANCE =
                new TTSPlayerViewModel();
    }

    /**
     * The global View mode
     */
    private PlayerViewMode viewMode = PlayerViewMode.HIDDEN;

    public static TTSPlayerViewModel getInstance() {
        return Holder.INSTANCE;
    }

    public void a(PlayerViewMode viewMode) { setViewMode(viewMode); }

    /**
     * The field is neither volatile nor synchronized, so it has no visibility guarantee across
     * threads.
     */
    public void setViewMode(PlayerViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public PlayerViewMode getViewMode() {
        return this.viewMode;
    }
}
