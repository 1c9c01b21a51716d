// Stand-in for the native e-book engine of the device (absent on this host): the ReadPDB callback interface.
package com.mobipocket.common.filesystem;

public interface ReadPDB {
    void close();
    byte[] getHeaderBytes();
    int getFileType();
    byte[] getRecord(int index);
    int getRecordCount();

    /** Code page of a text database without a book header (65001 = UTF-8); 0: the engine's default. */
    default int getCodePage() { return 0; }

    /** Whether the text of a database without a book header is HTML markup. */
    default boolean isHTML() { return false; }
}
