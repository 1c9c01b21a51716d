// Stand-in for the device's page-label library (print page numbers of a book): a plain stand-in that answers empty.
package com.amazon.kedu.pagelabels;

public class PageLabelRangeFormatter {
    public static Object getRanges(PageLabelIndex a0) { return null; }
}
