// Stand-in for the device's page-label library (print page numbers of a book): a plain stand-in that answers empty.
package com.amazon.kedu.pagelabels;

import java.util.Iterator;

public class PageLabelIndex {
    public String getLabel(int a0) { return null; }
    public int getOrdinal(String a0) { return 0; }
    public PageLabelSeq getSequence(int a0) { return null; }
    public Iterator getSequences() { return null; }
    public Object getSummary() { return null; }
    public Object hasStandardStart() { return null; }
    public PageLabelIndex(String json, int count) {
    }
}
