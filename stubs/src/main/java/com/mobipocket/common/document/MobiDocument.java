// Stand-in for the native e-book engine of the device (absent on this host): MobiDocument; plain, renders nothing.
package com.mobipocket.common.document;

public class MobiDocument {
    public int getTextLength() { return 0; }
    /** The file access the engine opened the document with; none on this host. */
    public com.mobipocket.common.filesystem.PDBFactory getPdbFactory() { return null; }

}
