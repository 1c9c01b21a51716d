package com.amazon.ebook.framework.service.media;

import com.amazon.ebook.framework.service.media.event.ExtendedAudioListener;
import com.amazon.ebook.framework.service.media.event.TTSException;

/**
 * Unification over voice synthesis implementations.
 *
 */
public interface TtsEngine {
    /** Enumeration of current state of TTS engine*/
    public static final int STATE_IDLE = 0;
    /**
     * These state values are what getState returns, from STATE_IDLE at 0 to STATE_ERROR at 4.
     */
    public static final int STATE_SPEAKING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_STOPPED = 3;
    public static final int STATE_ERROR = 4;

    /**
     * Check whether the engine can accept commands.
     *
     * @return true if engine can accept commands
     */
    public boolean isReady();

    /**
     * Listeners registered here receive extended audio events from the engine.
     */
    public void addListener(ExtendedAudioListener listener);

    public void removeListener(ExtendedAudioListener listener);

    /**
     *
     * @param text
     * @param replace
     * @param pause
     * @throws TTSException
     */
    public int speakString(String text, boolean replace, boolean pause)
            throws TTSException;

    /**
     * Resets the synth processing.
     */
    public void reset();

    /**
     * Pauses the current synth processing.
     */
    public void pause();

    /**
     * Resumes paused synth processing.
     */
    public void resume();

    /**
     * @param id error identifier
     * @return String message
     */
    public String getErrorMessage(int id);

    /**
     * @param mdl
     * @return array of voice names
     */
    public String[] getVoiceNames(String mdl);

    /**
     * set current voice
     * @param name name of the voice
     */
    public void setVoice(String name) throws TTSException;

    /**
     * gets current voice
     */
    public String getVoice() throws TTSException;

    /**
     * @param wpm rate words per minute
     */
    public void setRate(int wpm) throws TTSException;

    /**
     * current rate
     * @return int
     */
    public int getRate() throws TTSException;

    /**
     * state of engine
     * @return int for engine state
     */
    public int getState();

    /**
     * @return int for engine pitch
     */
    public int getPitch() throws TTSException;

    /**
     * Setting the pitch may fail with TTSException, as getPitch may.
     */
    public void setPitch(int val) throws TTSException;

}
