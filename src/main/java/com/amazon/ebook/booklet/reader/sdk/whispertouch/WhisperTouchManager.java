package com.amazon.ebook.booklet.reader.sdk.whispertouch;

import javax.swing.JFrame;

/**
 * Switches the whisper-touch (pressure key) mode of a reader window.
 */
public interface WhisperTouchManager {
    void setWhisperTouchMode(JFrame frame, WhisperTouchModesEnum mode);

    /** Same as {@link #setWhisperTouchMode(JFrame, WhisperTouchModesEnum)}. */
    void setMode(JFrame frame, WhisperTouchModesEnum mode);

    /** The manager sets the modes itself. */
    default WhisperTouchManager getModeController() { return this; }

    /**
     * applyMode calls setWhisperTouchMode only, so setMode must behave the same, since callers may
     * use either name.
     */
    default void applyMode(JFrame frame, WhisperTouchModesEnum mode) { setWhisperTouchMode(frame, mode); }

    /** Whisper touch (page turns by pressing the bezel) is in use; managers of devices that have it override this. */
    default boolean isActive() { return false; }
}
