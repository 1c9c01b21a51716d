/*
 * Declares text-to-speech settings and buffer listener registration. Each setter has a getter that
 * reads the same setting back. The defaults are aliases that forward unchanged.
 */
package com.amazon.ebook.pl.service;

import com.amazon.ebook.pl.service.event.BufferListener;

/**
 * Text-to-speech output: voice, speed, buffer settings and speech listeners.
 */
public interface SpeechOutputService {

    void setInBufferSize(int bufferSize);
    void setLimitThreshold(int limitThreshold);
    void setSpeed(int speed);
    void setVoice(String voice);
    void setTextToProcess(int startPosition);
    void setCtrlBookmark(int bookmarkCount);
    String[] getVoices(String countryCode);
    String getVoice();
    int getSpeed();
    int getInBufferSize();
    int getLimitThreshold();
    int getTextToProcess();
    void addListener2(BufferListener listener);
    void removeListener2(BufferListener listener);

    default void setSpeechRate(int speed) { setSpeed(speed); }
    /**
     * A TtsServiceListener is passed to addListener2, so it must be a BufferListener; remove it
     * with removeListener2.
     */
    default void addListener(com.amazon.ebook.pl.service.event.TtsServiceListener listener) { addListener2(listener); }
    default int getSpeechRate() { return getSpeed(); }
    default String getDefaultVoice() { return getVoice(); }
    default int getTextToProcessBytes() { return getTextToProcess(); }
    /**
     * Adding a bookmark sets the bookmark count through setCtrlBookmark; it does not increment the
     * count.
     */
    default void addBookmark(int bookmarkCount) { setCtrlBookmark(bookmarkCount); }
}
