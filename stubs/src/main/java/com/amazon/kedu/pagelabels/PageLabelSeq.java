// Stand-in for the device's page-label library (print page numbers of a book): a plain stand-in that answers empty.
package com.amazon.kedu.pagelabels;

public class PageLabelSeq {
    public Object getEnd() { return null; }
    public Object getStart() { return null; }
    public Object getType() { return null; }
}
