// Stand-in for the native e-book engine of the device (absent on this host): MobiFileHeader; plain, renders nothing.
package com.mobipocket.common.library.reader.book;

public class MobiFileHeader {
    public static String getHashedDsn(String p0) { return null; }
}
