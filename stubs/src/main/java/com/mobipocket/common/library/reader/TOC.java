// Stand-in for the native e-book engine of the device (absent on this host): TOC; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class TOC {
    public com.mobipocket.common.library.reader.TOCItem getRoot() { return null; }
    public com.mobipocket.common.library.reader.TOCItem getFirst() { return null; }
    public com.mobipocket.common.library.reader.TOCItem getNext(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException { return null; }
    public com.mobipocket.common.library.reader.TOCItem getLast(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException { return null; }
    public com.mobipocket.common.library.reader.TOCItem getFirstChild(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException { return null; }
    public com.mobipocket.common.library.reader.TOCItem getParent(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException { return null; }
    public com.mobipocket.common.library.reader.TOCItem getPrevious(com.mobipocket.common.library.reader.TOCItem p0) throws java.io.IOException { return null; }
}
