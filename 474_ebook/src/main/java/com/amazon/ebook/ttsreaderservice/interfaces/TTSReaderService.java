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

    /**
     * Starts the TTS reading from a book
     */
    public void startBook(IBook book) throws AudioException;

    /**
     * Plays audio from where last paused.
     */
    public void play() throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException;

    /**
     * Pauses the reader
     */
    public void pause() throws AudioException;

    /**
     * Stops the reader
     */
    public void stop() throws AudioException;

    public void close();

    /**
     * Returns true if the reader is playing audio
     */
    public boolean isPlaying();

    /**
     * Returns all the reading state information jammed into a single type
     */
    public TTSReaderPlayerState getPlayerState();

    /**
     * Seeks to a position in the book, starting reading from that position
     */
    public void seekTo(IPosition position)
            throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException;

    /**
     * Increments the current reading position by delta.
     */
    public void fastForward(long delta)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException;

    /**
     * Decrements the current reading position by delta.
     */
    public void rewind(long delta)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException;

    public boolean setRate(float rate)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException;

    /**
     * Returns the rate synthesis is being played at
     */
    public float getRate();

    public void addListener(PlayerListener listener);

    public void removeListener(PlayerListener listener);

    /**
     * Returns the object encapsulating the current playback state
     */
    public TTSReaderModel getModel();

    ExecutorService getExecutor();

    // The names the reader's views and handlers call these by.

    default TTSReaderModel bdo() { return getModel(); }

    default ExecutorService bdp() { return getExecutor(); }

    default TTSReaderPlayerState bdn() { return getPlayerState(); }

    default boolean jf() { return isPlaying(); }

    default float je() { return getRate(); }

    default boolean a(float rate)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        return setRate(rate);
    }

    default void e(IPosition position)
            throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException {
        seekTo(position);
    }

    default void a(PlayerListener listener) { addListener(listener); }

    default void b(PlayerListener listener) { removeListener(listener); }
}
