// Stand-in for the device's page-label library (print page numbers of a book): lists the label ranges of an index.
package com.amazon.kedu.pagelabels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PageLabelRangeFormatter {
    /** @return one range per sequence of the index, in order */
    public static List<PageLabelRange> getRanges(PageLabelIndex index) {
        List<PageLabelRange> ranges = new ArrayList<PageLabelRange>();
        for (Iterator it = index.getSequences().iterator(); it.hasNext();) {
            PageLabelSeq seq = (PageLabelSeq) it.next();
            ranges.add(new PageLabelRange(index.getLabel(seq.getStart()), index.getLabel(seq.getEnd())));
        }
        return ranges;
    }
}
