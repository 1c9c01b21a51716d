// Stand-in for the native e-book engine of the device (absent on this host): the WordListener callback interface.
package com.mobipocket.common.library.reader;

/** Receives the words of a book as the engine reads them. */
public interface WordListener {
    void onWord(Word word);

    void onPosition(int position);

    void onProgress(int current, int total);

    boolean isCancelled();

    /** Called once at the end; partial when reading stopped before the end position. */
    void onFinished(boolean isPartial);
}
