/*
 * Callback interface for the speech service: playback transitions, sentence and word progress by
 * id, voice changes and readiness, added to the inherited buffer callbacks.
 */
package com.amazon.ebook.pl.service.event;

/**
 * Told of the events of the speech (text-to-speech) service.
 */
public interface TtsServiceListener extends BufferListener {

    void onSpeechStart();

    void onSpeechPause();

    void onSpeechResume();

    void onSpeechStop();

    void onSpeechEnd();

    void onSentenceStart(int sentenceId);

    void onSpeechState(boolean speaking);

    void onWordStart(int wordId);

    void onVoiceChange(String voice);

    void onReady();

    void onRestart();

    void onPosition(int position);
}
