// Stand-in for the book engine drawing support of the device (absent on this host): plain, draws nothing.
package com.amazon.ebook.booklet.mobireader.impl.drawing;

public class PBPOutputStreamFile extends com.mobipocket.common.filesystem.WritePDB {
    public PBPOutputStreamFile() {
    }
    public PBPOutputStreamFile(Object p0, byte[] p1) {
    }
}
