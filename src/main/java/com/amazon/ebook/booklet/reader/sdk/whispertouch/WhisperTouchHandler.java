package com.amazon.ebook.booklet.reader.sdk.whispertouch;

import com.amazon.agui.swing.event.WhisperTouchEvent;

/**
 * Told of each whisper-touch (pressure side button) event the content panel receives. Handlers
 * override onWhisperTouch or handleWhisperTouch.
 */
public interface WhisperTouchHandler {
    /**
     * onWhisperTouch forwards to handleWhisperTouch, so overriding either one works. If neither is
     * overridden, events are ignored.
     */
    default void onWhisperTouch(WhisperTouchEvent event) {
        handleWhisperTouch(event);
    }

    default void handleWhisperTouch(WhisperTouchEvent event) {
    }
}
