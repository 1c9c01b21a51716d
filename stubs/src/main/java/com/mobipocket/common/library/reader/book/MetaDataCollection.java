// Stand-in for the native e-book engine of the device (absent on this host): the metadata of a book's extra header.
package com.mobipocket.common.library.reader.book;

public class MetaDataCollection {
    /** EXTH 113. */
    public String asin;
    /** The publisher, EXTH 101. */
    public String fYG;
    /** The book's format version (the header's file version), -1 when unknown. */
    public int nrC = -1;
    /** 1 for a sample (EXTH 115). */
    public int nrD;
}
