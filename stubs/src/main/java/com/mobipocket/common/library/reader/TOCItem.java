// Stand-in for the native e-book engine of the device (absent on this host): TOCItem; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class TOCItem {
    public int getStart() { return 0; }
    public int getLength() { return 0; }
    public String getTitle() { return null; }
    public String[] getMetadataValues(String p0) { return null; }
    public byte[][] getMetadataBytes(String p0) { return null; }
    public String getLocation() { return null; }
    public int getLevel() { return 0; }
    public int getPosition() { return 0; }
}
