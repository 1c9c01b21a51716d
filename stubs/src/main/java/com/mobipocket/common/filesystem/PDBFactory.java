// Stand-in for the native e-book engine of the device (absent on this host): the PDBFactory callback interface.
package com.mobipocket.common.filesystem;

import java.util.Vector;

/** The engine's access to book and record files. */
public interface PDBFactory {
    boolean deleteFile(String fileName);

    String resolveFileName(String fileName);

    ReadPDB getReadPDB(String identifier);

    WritePDB createWritePDB(String fileName, byte[] recordHeader);

    Vector listSupportedFileNames();

    int getMaxFileSize();

    boolean isEncrypted(String fileName);

    String getRecordPath();

    long getLastModified(String path);
}
