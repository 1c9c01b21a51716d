// Stand-in for the native e-book engine of the device (absent on this host): MBPFile; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class MBPFile {
    public int getLastPageRead() { return 0; }
    public byte[] getPositionInfo() { return null; }
    public int getLprOffset() { return 0; }
    public AnnotationItem[] getAnnotations() { return null; }
    public MBPFile() {
    }
    public MBPFile(Object p0, String p1, String p2, int p3) {
    }
}
