package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.service.media.event.AudioListener;
import com.amazon.ebook.util.text.ContentChange;

/**
 * Speech engine for audio text playback.
 *
 */
public interface SpeechController {

    /**
     * Callback interface to implement in order to receive spoken text source
     * instead of a string.
     *
     */
    public interface TextSource {
        /**
         * Returns text content container
         *
         * @return source data
         */
        SourceData getText();
    }

    /**
     * Class wrapping text source.
     *
     */
    public class SourceData {
        /**
         * Word offsets pair with the text so playback progress can be mapped to positions in the
         * content.
         */
        public int[] wordOffsets;
        public ContentChange text;
    }

    /**
     * Enqueue text for speech playback with given priority.
     *
     * @param text
     * @param priority
     */
    public void speak(String text, int priority);

    /**
     * Enqueue text for speech playback without interrupting current speech.
     *
     * @param text
     * @param priority
     */
    public void speakQueued(String text, int priority, boolean bForce);

    /**
     * Request immediate playback of the text.
     *
     * @param text
     * @param priority
     */
    public void speakNow(String text, int priority);

    /**
     * Enqueue new text for speech playback and wait.
     *
     * @param text
     */
    public void speakAndWait(String text, int priority, boolean bForce);

    /**
     * Request for phonetic text playback.
     *
     * @param text
     *            text to speak
     */
    public void speakPhonetic(String text, boolean bForce, int[] offset,
            AudioListener listener);

    /**
     * Immediately playback the text
     *
     * @param textSource
     *            handle returning actual text
     */
    public void speakText(TextSource textSource);

    /**
     * Immediately playback the text
     *
     * @param textSource
     *            handle returning actual text
     */
    public void speakTextWith(TextSource textSource, AudioListener listener);

    /**
     * Clear playback queue
     */
    public void clearQueue();

    // services controlling voice, volume, pitch etc
    public void setVoice(String name);

    /**
     * The voice, lexicon and query methods below take and return names and VoiceInfo values;
     * quality in getVoicesByLanguage is compared against VoiceInfo.getQuality.
     */
    public void setVoices(String[] names);

    public void setLexicons(String[] name);

    public VoiceInfo[] getVoices();

    public VoiceInfo[] getVoicesByName(String name);

    public VoiceInfo[] getVoicesByLanguage(String language, int quality);

    public boolean isVoiceAvailable(VoiceInfo voice);

    public VoiceInfo getCurrentVoice();

    /**
     * Rate, volume and pitch are plain ints whose range is set by the implementation.
     */
    public int getRate();

    public int getVolume();

    public void setVolume(int val);

    public int getPitch();

    // state control methods
    public boolean isSpeaking();

    /**
     * The state control methods act on current speech playback; isSpeaking reports whether speech
     * is in progress.
     */
    public void pause();

    public void resume();

    public void stop();

}
