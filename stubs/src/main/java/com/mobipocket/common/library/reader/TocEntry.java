// Stand-in for the native e-book engine of the device (absent on this host): an entry of a page model's table of contents.
package com.mobipocket.common.library.reader;

public class TocEntry {
    private final int start;

    public TocEntry(int start) {
        this.start = start;
    }

    public int getStartPosition() { return start; }
}
