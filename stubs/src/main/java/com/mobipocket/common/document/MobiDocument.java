// Stand-in for the native e-book engine of the device (absent on this host): the engine's document: the file access
// and the identity books are opened with, and the book open in it.
package com.mobipocket.common.document;

import com.mobipocket.common.library.reader.bookreader.EBook;

public class MobiDocument {
    private final com.mobipocket.common.filesystem.PDBFactory factory;
    private final com.amazon.system.security.Security security;
    private EBook book;

    public MobiDocument() {
        this(null, null);
    }

    public MobiDocument(com.mobipocket.common.filesystem.PDBFactory factory, com.amazon.system.security.Security security) {
        this.factory = factory;
        this.security = security;
    }

    /** Length of the open book's text in positions; 0 when none is open. */
    public int getTextLength() { return book == null ? 0 : book.getTextLength(); }
    /** The file access the engine opens books with. */
    public com.mobipocket.common.filesystem.PDBFactory getPdbFactory() { return factory; }
    public com.amazon.system.security.Security getSecurity() { return security; }
    public EBook getBook() { return book; }
    public void setBook(EBook book) { this.book = book; }
}
