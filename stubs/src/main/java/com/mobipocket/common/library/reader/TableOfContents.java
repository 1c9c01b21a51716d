// Stand-in for the native e-book engine of the device (absent on this host): TableOfContents; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class TableOfContents {
    public com.mobipocket.common.library.reader.TocEntry getNext(Object p0) throws java.io.IOException { return null; }
    public com.mobipocket.common.library.reader.TocEntry getFirst() throws java.io.IOException { return null; }
    public com.mobipocket.common.library.reader.TocEntry getNext(com.mobipocket.common.library.reader.TocEntry p0) throws java.io.IOException { return null; }
}
