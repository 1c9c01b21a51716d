// Stand-in for the device's page-label library (print page numbers of a book): a run of pages labelled the same way.
package com.amazon.kedu.pagelabels;

public class PageLabelSeq {
    private final int start;
    private final int end;
    private final PageLabelType type;

    public PageLabelSeq(int start, int end, PageLabelType type) {
        this.start = start;
        this.end = end;
        this.type = type;
    }

    /** @return the first ordinal of the run */
    public int getStart() { return start; }
    /** @return the last ordinal of the run */
    public int getEnd() { return end; }
    public PageLabelType getType() { return type; }
}
