// Stand-in for the native e-book engine of the device (absent on this host): WordIteratorHandle; plain, renders nothing.
package com.mobipocket.common.library.reader.words;

public class WordIteratorHandle {
    public void release() { }
}
