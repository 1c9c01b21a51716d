package com.amazon.ebook.framework.service.media.event;

/**
 * Told of the progress of reading aloud.
 */
public interface TtsListener {

    /**
     * The interface has no default methods, so implementers must supply every callback, even ones
     * they ignore.
     */
    void onSpeechStart();

    void onSpeechPause();

    void onSpeechStop();

    void onSpeechEnd();

    void onRestart();

    /** A word starts being spoken. */
    void onWordStart(int wordId);

    /** The text to speak runs low; more should be supplied. */
    void onBufferLow();

    /** The speech reached a position of the text. */
    void onPosition(int position);
}
