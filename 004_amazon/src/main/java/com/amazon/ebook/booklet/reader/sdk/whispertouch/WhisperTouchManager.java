package com.amazon.ebook.booklet.reader.sdk.whispertouch;

import javax.swing.JFrame;

/**
 * Switches the whisper-touch (pressure key) mode of a reader window.
 */
public interface WhisperTouchManager {
    void setWhisperTouchMode(JFrame frame, WhisperTouchModesEnum mode);

    /** Same as {@link #setWhisperTouchMode(JFrame, WhisperTouchModesEnum)}. */
    void setMode(JFrame frame, WhisperTouchModesEnum mode);
}
