// Stand-in for the device's page-label library (print page numbers of a book): the labels of a book's pages. The page map's own format is not read here: every page is labelled with its ordinal.
package com.amazon.kedu.pagelabels;

import java.util.Collections;
import java.util.List;

/**
 * Page ordinals 1..count and their labels. This stand-in does not read the page map and labels
 * every page with its number, as one numeric sequence.
 */
public class PageLabelIndex {
    private final int count;
    private final PageLabelSeq sequence;

    public PageLabelIndex(String pageMap, int count) {
        if (count < 1) {
            throw new PageLabelIndexParseException("No pages in the page map");
        }
        this.count = count;
        this.sequence = new PageLabelSeq(1, count, PageLabelType.NUMERIC);
    }

    /** @return the label of the ordinal, or null outside the book */
    public String getLabel(int ordinal) {
        return ordinal < 1 || ordinal > count ? null : String.valueOf(ordinal);
    }

    /** @return the ordinal of the label, or -1 if no page has it */
    public int getOrdinal(String label) {
        try {
            int ordinal = Integer.parseInt(label.trim());
            return ordinal < 1 || ordinal > count ? -1 : ordinal;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** @return the first ordinal labelled the given way, or -1 */
    public int getFirstOrdinal(PageLabelType type) {
        return type == sequence.getType() ? sequence.getStart() : -1;
    }

    /** @return the sequence of the page at the index (0-based) */
    public PageLabelSeq getSequence(int pageIndex) {
        return sequence;
    }

    public List getSequences() {
        return Collections.singletonList(sequence);
    }

    /** @return whether the labels start at 1 */
    public boolean hasStandardStart() {
        return true;
    }

    /** @return a short description of the sequences */
    public String getSummary() {
        return "1-" + count;
    }
}
