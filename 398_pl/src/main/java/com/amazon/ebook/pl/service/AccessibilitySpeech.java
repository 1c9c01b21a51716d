package com.amazon.ebook.pl.service;

/**
 * Speaks short texts for accessibility (screen reader).
 */
public interface AccessibilitySpeech {

    void speak(String text);
    void speakAfterDelay(String text, boolean clearQueue, int delayInMSecs);
    void speakWithOptions(String text, boolean clearQueue, boolean isPhonetic, int delayInMSecs);
    void stopSpeaking();

    // The same requests under the names the framework uses.
    default void queue(String text, boolean clearQueue, boolean isPhonetic, int delayInMSecs) { speakWithOptions(text, clearQueue, isPhonetic, delayInMSecs); }
    default void clear() { stopSpeaking(); }
    /** Speaks the text; the flag clears the queue first. The charset is the service's default. */
    default void speak(String text, boolean clearQueue, int charset) { speakAfterDelay(text, clearQueue, 0); }
}
