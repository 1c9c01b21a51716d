// Stand-in for the device's page-label library (print page numbers of a book): the labels of the first and last page of a run.
package com.amazon.kedu.pagelabels;

public class PageLabelRange {
    private final String startLabel;
    private final String endLabel;

    public PageLabelRange(String startLabel, String endLabel) {
        this.startLabel = startLabel;
        this.endLabel = endLabel;
    }

    public String getStartLabel() { return startLabel; }
    public String getEndLabel() { return endLabel; }
}
