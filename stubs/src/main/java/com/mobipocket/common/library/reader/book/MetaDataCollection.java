// Stand-in for the native e-book engine of the device (absent on this host): MetaDataCollection; plain, renders nothing.
package com.mobipocket.common.library.reader.book;

public class MetaDataCollection {
    public String asin;
    public String fYG;
    public static final int nrC = 3;
    public static final int nrD = 4;
}
