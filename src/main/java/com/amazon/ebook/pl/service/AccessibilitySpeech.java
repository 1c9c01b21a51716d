package com.amazon.ebook.pl.service;

/**
 * Speaks short texts for accessibility (screen reader).
 */
public interface AccessibilitySpeech {

    void speak(String text);
    void speakAfterDelay(String text, boolean clearQueue, int delayInMSecs);
    void speakWithOptions(String text, boolean clearQueue, boolean isPhonetic, int delayInMSecs);
    void stopSpeaking();

    /**
     * queue forwards all four arguments to speakWithOptions unchanged, and clear only stops
     * speaking.
     */
    default void queue(String text, boolean clearQueue, boolean isPhonetic, int delayInMSecs) { speakWithOptions(text, clearQueue, isPhonetic, delayInMSecs); }
    default void clear() { stopSpeaking(); }
    /** Speaks the text now (as speak(text)); the speech engine's flag and charset are not used by the service. */
    default void speak(String text, boolean flag, int charset) { speak(text); }
}
