// Stand-in for the native e-book engine of the device (absent on this host): TocEntry; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class TocEntry {
    public int getStartPosition() { return 0; }
}
