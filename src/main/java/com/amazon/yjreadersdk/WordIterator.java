/*
 * Java front for a native word iterator: traversal, seeking and text extraction all cross JNI.
 * Methods that return an object first allocate an empty Word, WordLite or SharedUnicodeBuf and
 * hand it to a native method to fill. The native object is reached through handle, and dispose,
 * which finalize also calls, is synchronized so concurrent release calls run one at a time on the
 * instance.
 */
package com.amazon.yjreadersdk;

import com.amazon.yjreadersdk.interfaces.IBookPositionInfo;
import com.amazon.yjreadersdk.interfaces.IPosition;
import com.amazon.yjreadersdk.interfaces.ISharedUnicodeBuf;
import com.amazon.yjreadersdk.interfaces.IWord;
import com.amazon.yjreadersdk.interfaces.IWordIterator;
import com.amazon.yjreadersdk.interfaces.IWordLite;

public class WordIterator implements IWordIterator {

    // Pointer to the native accessor object. It is updated by native code.
    private volatile long handle = 0;

    private static native void initJNIVariables();

    static {
        // Runs once when the class loads, before any instance method can reach native code.
        initJNIVariables();
    }

    @Override
    public synchronized void dispose() {
        // With handle at 0 there is nothing to delete, so dispose returns without a native call.
        if(0 != handle) {
            deleteWordIterator();
        }
    }

    @Override
    protected void finalize() {
        dispose();
    }

    public native boolean hasNext();

    public IWord next() throws YJReaderSDKException {
        Word temp = new Word();
        nextWord(temp);
        return temp;
    }

    public native IWord[] next(int count) throws YJReaderSDKException;

    public native boolean hasPrevious();

    public IWord previous() throws YJReaderSDKException {
        Word temp = new Word();
        previousWord(temp);
        return temp;
    }

    public native IWord[] previous(int count) throws YJReaderSDKException;

    public native void seekPosition(IPosition position) throws YJReaderSDKException;

    private native void nextWord(Word word) throws YJReaderSDKException;

    private native void previousWord(Word word) throws YJReaderSDKException;

    private native void deleteWordIterator();

    public ISharedUnicodeBuf getText(IPosition start, IPosition end) throws YJReaderSDKException {
        SharedUnicodeBuf buf = new SharedUnicodeBuf();
        getText(start, end, buf);
        return buf;
    }

    private native void getText(IPosition start, IPosition end, SharedUnicodeBuf buf) throws YJReaderSDKException;

    public native void resetToBegin() throws YJReaderSDKException;

    public native void resetToEnd() throws YJReaderSDKException;

    public IWordLite nextWordLite(IBookPositionInfo bookPositionInfo) throws YJReaderSDKException {
        WordLite temp = new WordLite();
        nextWordLiteNative(bookPositionInfo, temp);
        return temp;
    }

    public IWordLite[] nextWordLite(IBookPositionInfo bookPositionInfo, int count) throws YJReaderSDKException {
        // A negative count throws NegativeArraySizeException here, before any native call.
        WordLite[] wordArray = new WordLite[count];
        for (int i = 0; i < count; ++i) {
            // Every slot is created up front because the native call only fills the objects it is
            // given.
            wordArray[i] = new WordLite();
        }
        int expected = count;
        int actual = nextWordLiteNative(bookPositionInfo, wordArray, count);
        // A native result of 0 or less yields null, not an empty array.
        if (actual <= 0) {
            return null;
        } else if (actual < expected) {
            WordLite[] newArray = new WordLite[actual];
            System.arraycopy(wordArray, 0, newArray, 0, actual);
            return newArray;
        } else {
            return wordArray;
        }
    }

    private native void nextWordLiteNative(IBookPositionInfo bookPositionInfo, WordLite temp) throws YJReaderSDKException;

    private native int nextWordLiteNative(IBookPositionInfo bookPositionInfo, WordLite[] temp, int count) throws YJReaderSDKException;
}
