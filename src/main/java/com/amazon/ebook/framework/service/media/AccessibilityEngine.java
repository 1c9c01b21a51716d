package com.amazon.ebook.framework.service.media;

/**
 * The speech engine as the accessibility service drives it: speaks or queues words and texts in a
 * charset, and stops.
 */
public interface AccessibilityEngine {

    void speakTextNow(String text, int charset);

    void queueText(String text, int charset, boolean startQueueImmediately);

    void stop();

    /** Speaks the text at once; the flag is passed on as the queue's start-immediately flag. */
    default void speakTextNow(String text, int charset, boolean startImmediately) {
        // The flag is not used here; the text is spoken at once either way.
        speakTextNow(text, charset);
    }

    /** Speaks one word at once. */
    default void speakWordNow(String word, int charset) {
        // A word is spoken as a one-word text.
        speakTextNow(word, charset);
    }

    /** Queues one word behind what is being spoken. */
    default void queueWord(String word, int charset) {
        // Always queues with startQueueImmediately set to true.
        queueText(word, charset, true);
    }
}
