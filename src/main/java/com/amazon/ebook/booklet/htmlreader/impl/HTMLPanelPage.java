/*
 * Builds an ordered list of panel (top, left) pairs from the panel elements of one or two
 * fixed-layout pages and tracks which entry is current, so navigation can ask for the first, last,
 * next or previous panel. The constructor fills entries and finds currentIndex by matching the
 * caller's current top and left; the getters only read that state. With no entries, the top
 * getters return NO_INDEX and the left getters return 0.
 */
package com.amazon.ebook.booklet.htmlreader.impl;

public class HTMLPanelPage {

    private HTMLFixedLayoutPageInfo[] pageInfos;
    PageEntry[] entries;
    private int currentIndex;

    public static final int NO_INDEX = -1;
    public static final int DIRECTION_NEXT = 1;
    public static final int DIRECTION_NONE = 0;
    public static final int NOT_FOUND = -1;

    /**
     * For a two-page spread, the pages' panels are merged by left value, taking the left page's
     * panel on ties: left values 1 and 3 on one page and 2 and 4 on the other give the order 1, 2,
     * 3, 4. Otherwise panels are listed page by page in array order.
     */
    HTMLPanelPage(HTMLFixedLayoutPageInfo[] pageInfos, int currentTop, int currentLeft, boolean isLeftPage) {

        this.pageInfos = pageInfos;

        // entries is sized to the total panel count over all pages, and each path fills every slot
        // once.
        int elemCount = 0;

        for (int i = 0; i < pageInfos.length; i++) {
            elemCount += pageInfos[i].getPanelElements().length;
        }

        entries = new PageEntry[elemCount];


        if (this.pageInfos.length == 2 && this.pageInfos[0].isSpread() && this.pageInfos[1].isSpread() ) {

            HTMLPanelElement[] left = this.pageInfos[0].getPanelElements();
            HTMLPanelElement[] right = this.pageInfos[1].getPanelElements();

            int index = 0;
            int l = 0;
            int r = 0;

            while (l < left.length && r < right.length) {
                if (left[l].getLeft() <= right[r].getLeft()) {
                    addEntry(index, left[l], currentTop, currentLeft);
                    l++;
                    index++;
                }
                else {
                    addEntry(index, right[r], currentTop, currentLeft);
                    r++;
                    index++;
                }
            }

            while (l < left.length) {
                addEntry(index, left[l], currentTop, currentLeft);
                l++;
                index++;
            }

            while (r < right.length) {
                addEntry(index, right[r], currentTop, currentLeft);
                r++;
                index++;
            }

            return;

        }


        addElements(pageInfos, currentTop, currentLeft);

    }

    private void addElements(final HTMLFixedLayoutPageInfo[] pageInfos, final int currentTop, final int currentLeft)
    {
        int index = 0;
        for (int i = 0; i < pageInfos.length; i++) {
            HTMLPanelElement[] elem = pageInfos[i].getPanelElements();
            for (int j = 0; j < elem.length; j++) {
                addEntry(index, elem[j], currentTop, currentLeft);
                index++;
            }
        }
    }

    /**
     * If no entry matches the current top and left, currentIndex stays 0; if several match, the
     * last one wins.
     */
    private void addEntry(int index, HTMLPanelElement elem, int currentTop, int currentLeft)
    {
        entries[index] = new PageEntry(elem.getTop(), elem.getLeft());
        if(currentTop == elem.getTop() && currentLeft == elem.getLeft()) {
            currentIndex = index;
        }
    }

    /**
     * With currentIndex 2 of 5 entries, there is a next (index 3) and a previous (index 1); at
     * index 4 there is only a previous.
     */
    public boolean hasNextPage() {
        return (entries.length > 0 && currentIndex + 1 < entries.length);
    }

    public boolean hasPreviousPage() {
        return (entries.length > 0 && currentIndex > 0);
    }

    public int getFirstTop() {
        return (entries.length > 0 ? entries[0].top : NO_INDEX);
    }

    public int getFirstLeft() {
        return (entries.length > 0 ? entries[0].left : 0);
    }

    public int getLastTop() {
        return (entries.length > 0 ? entries[entries.length - 1].top : NO_INDEX);
    }

    public int getLastLeft() {
        return (entries.length > 0 ? entries[entries.length - 1].left : 0);
    }

    public int getNextLeft() {
        return (hasNextPage() ? entries[currentIndex + 1].left : 0);
    }

    public int getNextTop() {
        return (hasNextPage() ? entries[currentIndex + 1].top : NO_INDEX);
    }

    public int getPrevLeft() {
        return (hasPreviousPage() ? entries[currentIndex - 1].left : 0);
    }

    public int getPrevTop() {
        return (hasPreviousPage() ? entries[currentIndex - 1].top : NO_INDEX);
    }

    static class PageEntry {

        int left;
        int top;

        public PageEntry(int top, int left) {
            this.top = top;
            this.left = left;
        }
    }

}
