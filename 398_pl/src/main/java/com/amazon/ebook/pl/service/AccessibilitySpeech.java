package com.amazon.ebook.pl.service;

/**
 * Speaks short texts for accessibility (screen reader).
 */
public interface AccessibilitySpeech {

    void speak(String text);
    void speakAfterDelay(String text, boolean clearQueue, int delayInMSecs);
    void speakWithOptions(String text, boolean clearQueue, boolean isPhonetic, int delayInMSecs);
    void stopSpeaking();
}
