package com.amazon.ebook.ttsreaderservice.interfaces;

import com.amazon.ebook.ttsreader.model.TTSReaderModel;
import com.amazon.ebook.ttsreader.player.PlayerListener;
import com.amazon.ebook.ttsreader.player.TTSReaderPlayerState;
import com.amazon.kindle.device.BluetoothSwitchOffException;
import com.amazon.kindle.device.CommunicationException;
import com.amazon.kindle.device.NoConnectionException;
import com.amazon.kindle.media.AudioException;
import com.amazon.kindle.reader.commons.interfaces.IBook;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.util.concurrent.ExecutorService;

/**
 * This is the central service used to drive the Text-to-Speech reading experience.
 */
public interface TTSReaderService {

    // Each operation's long form hands its call on to the short one, which the implementation
    // writes.

    /**
     * Starts the TTS reading from a book
     */
    void startBook(IBook book) throws AudioException;

    /**
     * Plays audio from where last paused.
     */
    void play() throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException;

    /**
     * Pauses the reader
     */
    public void pause() throws AudioException;

    /**
     * Stops the reader
     */
    public void stop() throws AudioException;

    /**
     * Unlike pause and stop, close declares no checked exceptions.
     */
    public void close();

    /**
     * Returns true if the reader is playing audio
     */
    boolean isPlaying();

    /**
     * Returns all the reading state information jammed into a single type
     */
    TTSReaderPlayerState getPlayerState();

    /**
     * Seeks to a position in the book, starting reading from that position
     */
    default void seekTo(IPosition position)
            throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException {
        // The position reaches e unchanged. An implementation that overrides seekTo itself
        // bypasses e.
        e(position);
    }

    void e(IPosition position)
            throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException;

    /**
     * Increments the current reading position by delta.
     */
    default void fastForward(long delta)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        // delta reaches aC as given, with no sign check or clamping here.
        aC(delta);
    }

    void aC(long delta)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException;

    /**
     * Decrements the current reading position by delta.
     */
    default void rewind(long delta)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        // delta reaches aD as given, with no sign check or clamping here.
        aD(delta);
    }

    void aD(long delta)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException;

    /**
     * Returns whatever a returns. The throws list must cover every checked exception a declares,
     * or this default method stops compiling.
     */
    default boolean setRate(float rate)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        return a(rate);
    }

    boolean a(float rate)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException;

    /**
     * Returns the rate synthesis is being played at
     */
    float getRate();

    void addListener(PlayerListener listener);

    void removeListener(PlayerListener listener);

    /**
     * Returns the object encapsulating the current playback state
     */
    TTSReaderModel getModel();

    ExecutorService getExecutor();
}
