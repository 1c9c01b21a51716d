// Stand-in for the native e-book engine of the device (absent on this host): Word; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class Word {
    public int getPosition() throws com.mobipocket.common.library.reader.InvalidBookException { return 0; }
    public String getText() throws com.mobipocket.common.library.reader.InvalidBookException { return null; }
}
