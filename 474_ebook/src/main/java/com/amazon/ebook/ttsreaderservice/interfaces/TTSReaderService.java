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

    // Each operation has its long name and the short name the service implementation and the
    // reader's views use; each pair defaults one to the other, so an implementer writes either name.

    /**
     * Starts the TTS reading from a book
     */
    default void startBook(IBook book) throws AudioException { g(book); }

    default void g(IBook book) throws AudioException { startBook(book); }

    /**
     * Plays audio from where last paused.
     */
    default void play() throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException { jb(); }

    default void jb() throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException { play(); }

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
    default boolean isPlaying() { return jf(); }

    default boolean jf() { return isPlaying(); }

    /**
     * Returns all the reading state information jammed into a single type
     */
    default TTSReaderPlayerState getPlayerState() { return bdn(); }

    default TTSReaderPlayerState bdn() { return getPlayerState(); }

    /**
     * Seeks to a position in the book, starting reading from that position
     */
    default void seekTo(IPosition position)
            throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException {
        e(position);
    }

    default void e(IPosition position)
            throws BluetoothSwitchOffException, AudioException, CommunicationException, NoConnectionException {
        seekTo(position);
    }

    /**
     * Increments the current reading position by delta.
     */
    default void fastForward(long delta)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        aC(delta);
    }

    default void aC(long delta)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        fastForward(delta);
    }

    /**
     * Decrements the current reading position by delta.
     */
    default void rewind(long delta)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        aD(delta);
    }

    default void aD(long delta)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        rewind(delta);
    }

    default boolean setRate(float rate)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        return a(rate);
    }

    default boolean a(float rate)
            throws AudioException, CommunicationException, BluetoothSwitchOffException, NoConnectionException {
        return setRate(rate);
    }

    /**
     * Returns the rate synthesis is being played at
     */
    default float getRate() { return je(); }

    default float je() { return getRate(); }

    default void addListener(PlayerListener listener) { a(listener); }

    default void a(PlayerListener listener) { addListener(listener); }

    default void removeListener(PlayerListener listener) { b(listener); }

    default void b(PlayerListener listener) { removeListener(listener); }

    /**
     * Returns the object encapsulating the current playback state
     */
    default TTSReaderModel getModel() { return bdo(); }

    default TTSReaderModel bdo() { return getModel(); }

    default ExecutorService getExecutor() { return bdp(); }

    default ExecutorService bdp() { return getExecutor(); }
}
