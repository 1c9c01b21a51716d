// Stand-in for the native e-book engine of the device (absent on this host): the ReadPDB callback interface.
package com.mobipocket.common.filesystem;

public interface ReadPDB {
    void close();
    byte[] getHeaderBytes();
    int getFileType();
    byte[] getRecord(int index);
    int getRecordCount();

}
