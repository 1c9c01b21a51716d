// Stand-in for the native e-book engine of the device (absent on this host): ExtraHeaderDataItem; plain, renders nothing.
package com.mobipocket.common.library.reader.book;

public class ExtraHeaderDataItem {
    public int dBc() { return 0; }
    public String dBd() { return null; }
    public byte[] getBinaryValue() { return null; }
}
