// Stand-in for the native e-book engine of the device (absent on this host): EBook; plain, renders nothing.
package com.mobipocket.common.library.reader.bookreader;

public class EBook {
    public void closeBook() { }
    public byte[] getImage(int p0) { return null; }
}
