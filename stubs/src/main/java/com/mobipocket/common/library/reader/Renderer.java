// Stand-in for the native e-book engine of the device (absent on this host): Renderer; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class Renderer {
    /**
     * Reads the words between two positions to the listener. The engine is absent here: no words
     * are read, the listener is told at once that reading finished.
     */
    public com.mobipocket.common.library.reader.words.WordIteratorHandle createWordIterator(int context,
            WordListener listener, int firstPosition, int endPosition, BookItem book,
            com.amazon.framework.fonts.FontSource fonts, com.amazon.framework.graphics.FontFactory fontFactory,
            int width, int height) throws InvalidBookException {
        listener.onFinished(false);
        return new com.mobipocket.common.library.reader.words.WordIteratorHandle();
    }

}
