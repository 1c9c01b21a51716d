// Stand-in for the native e-book engine of the device (absent on this host): FoundItem; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class FoundItem {
    public int getStart() { return 0; }
    public int getEnd() { return 0; }
    public String getText() throws com.mobipocket.common.library.reader.InvalidBookException { return ""; }
    public boolean hasLeadingSpace() { return false; }
}
