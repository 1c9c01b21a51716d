// Stand-in for the device's page-label library (print page numbers of a book): a plain stand-in that answers empty.
package com.amazon.kedu.pagesidecar;

public class BinaryPageLabelSidecarReader {
    public void close() { }
    public boolean getEditionCount() { return false; }
    public Object getEditionJson(int a0) { return null; }
    public Object getEditionPageCount(int a0) { return null; }
    public Object getEditionPagePositions(int a0) { return null; }
    public Object getHeaderJson() { return null; }
    public BinaryPageLabelSidecarReader(java.io.File file) {
    }
}
