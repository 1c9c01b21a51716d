// Stand-in for the native e-book engine of the device (absent on this host): EBook; plain, renders nothing.
package com.mobipocket.common.library.reader.bookreader;

public class EBook {
    public EBook() { }
    /** Opens the book with the given identifier through the engine's file access (nothing to open here). */
    public EBook(String identifier, com.mobipocket.common.filesystem.PDBFactory factory, com.amazon.system.security.Security security) { }
    public void closeBook() { }
    public byte[] getImage(int p0) { return null; }
}
