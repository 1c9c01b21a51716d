package com.amazon.ebook.ttsreader.ui.common;

/**
 * Implemented by UI parts that hold views or listeners which must be released when the reader
 * exits.
 */
public interface Unloadable {

    /**
     * Method to be called on exit by class implementing this interface
     */
    void EH();

    default void unload() { EH(); }

}
