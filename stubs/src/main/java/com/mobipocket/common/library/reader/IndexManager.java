// Stand-in for the native e-book engine of the device (absent on this host): IndexManager; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class IndexManager {
    public boolean isOpen() { return false; }
    public void closeIndex() { }
    public com.mobipocket.common.library.reader.IndexItem getCurrentItem() { return null; }
    public boolean navigate(int p0) { return false; }
    public boolean lookup(String p0) { return false; }
    public IndexManager() {
    }
    public IndexManager(Object p0) {
    }
    public boolean open(Object p0) throws com.mobipocket.common.library.reader.InvalidBookException { return false; }
}
