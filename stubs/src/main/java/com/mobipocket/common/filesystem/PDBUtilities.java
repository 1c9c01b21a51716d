// Stand-in for the native e-book engine of the device (absent on this host): PDBUtilities; plain, renders nothing.
package com.mobipocket.common.filesystem;

public class PDBUtilities {
    public static int readRecordCount(byte[] p0) { return 0; }
    public static int readFileType(byte[] p0) { return 0; }
    public static int readRecordOffset(byte[] p0, int p1) { return 0; }
}
