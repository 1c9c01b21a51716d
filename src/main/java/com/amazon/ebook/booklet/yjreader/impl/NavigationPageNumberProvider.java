package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.ByteOffsetBasedPosition;
import com.amazon.ebook.booklet.reader.sdk.content.PageNumberManager;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.yjsdk.YJSDKNavigationContainer;
import com.amazon.ebook.yjsdk.YJSDKNavigationProvider;
import com.amazon.ebook.yjsdk.YJSDKNavigationUnit;
import com.amazon.yjreadersdk.ENavType;

/**
 * Page labels come from the book's page-list navigation container. If the book has no page list,
 * or the list has no units, available stays false.
 */
public class NavigationPageNumberProvider implements PageNumberManager {
    private YJSDKNavigationContainer navContainer = null;
    boolean available = false;
    private YJBook book = null;
    private static final Log LOG = Log.getLogger("NavigationPageNumberProvider");
    private YJSDKNavigationUnit[] navUnits;

    public NavigationPageNumberProvider(YJBook book) {
        this.book = book;
        YJSDKNavigationProvider navigationProvider = book.getSdk().getNavigationProvider();
        if (null != navigationProvider) {
            if (navigationProvider.isNavigationContainerPresent(ENavType.kNavType_PageList)) {
                /* get the list with all of the pagenumbers */
                available = true;
                navContainer = navigationProvider.getNavigationContainer(ENavType.kNavType_PageList);
                navUnits = navContainer.getNavigationUnits();
                // A container that returns no units counts as unavailable.
                if (navUnits == null || navUnits.length == 0) {
                    available = false;
                }
            }
        }

    }

    @Override
    public boolean hasPageNumbers() {
        return available;
    }

    @Override
    public String getPageLabel(ByteOffsetBasedPosition position) {
        YJPageNumberEntry pne = getPageEntry(position);
        return (pne != null) ? pne.getLabel() : "";
    }

    /**
     * return the page number entry for the navigation unit at the given
     * position, or null if no such unit exists
     * 
     * @param position - Position to search for
     */
    private YJPageNumberEntry getPageEntry(ByteOffsetBasedPosition position) {

        // Looks the unit up by the position's id. A miss is logged and gives null, which the label
        // getters turn into "".
        YJSDKNavigationUnit navUnit = navContainer.getNavigationUnitByPositionId(position.getPositionId());
        if (null == navUnit) {
            LOG.error("No navigation unit found for position: " + position);
            return null;
        }
        return new YJPageNumberEntry(navUnit, book);
    }

    private YJPageNumberEntry findPageEntry(ByteOffsetBasedPosition position) {
        return getPageEntry(position);
    }

    /*
     * return the label string value for the given position
     */
    public String getLabelAt(ByteOffsetBasedPosition position) {
        YJPageNumberEntry pe = findPageEntry(position);
        return (pe != null) ? pe.getLabel() : "";
    }

    /* return the display string for the last displayabled position in the list */
    @Override
    public String getLastPageLabel() {

        YJPageNumberEntry pe = new YJPageNumberEntry(navUnits[navUnits.length - 1], book);
        return (pe != null) ? pe.getLabel() : "";
    }

    /*
     * return the start position ids of all pages from the page at p1 to the
     * page at p2, or null if either page is not found
     */
    public int[] getPageIndexRange(ByteOffsetBasedPosition p1, ByteOffsetBasedPosition p2) {
        YJSDKNavigationUnit startNavUnit = navContainer.getNavigationUnitByPositionId(p1.getPositionId());
        YJSDKNavigationUnit endNavUnit = navContainer.getNavigationUnitByPositionId(p2.getPositionId());

        int startPageIndex = 0;
        int endPageIndex = 0;

        // The end page is searched from the start index on, so an end page that comes before the
        // start page returns null, as does a start page that is not in the list.
        while (startPageIndex < navUnits.length) {
            if (navUnits[startPageIndex].equals(startNavUnit)) {
                break;
            }
            startPageIndex++;
        }
        if (startPageIndex == navUnits.length) {
            return null;
        }
        endPageIndex = startPageIndex;
        while (endPageIndex < navUnits.length) {
            if (navUnits[endPageIndex].equals(endNavUnit)) {
                break;
            }
            endPageIndex++;
        }
        if (endPageIndex == navUnits.length) {
            return null;
        }

        // The range is inclusive: start index 3 and end index 5 give 3 ids, each the start
        // position id of that page.
        int[] results = new int[endPageIndex - startPageIndex + 1];
        for (int i = 0; i < results.length; i++) {
            results[i] = navUnits[startPageIndex + i].getStartPosition(book).getPositionId();
        }

        return results;

    }

    /**
     * return an array where the first value in the array is the first display
     * page and the second value is the last display page in the range
     * 
     */
    @Override
    public String[] getPageLabelRange(ByteOffsetBasedPosition p1, ByteOffsetBasedPosition p2) {
        String[] range = new String[2];

        // Both ends resolve through getPageEntry, so either label is "" when no unit matches its
        // position.
        range[0] = getPageLabel(p1);
        range[1] = getLabelAt(p2);
        return range;
    }

    /*
     * return the start position id of the page whose label matches the given
     * display page number, or -1 if there is none
     */
    @Override
    public int getPositionForPageLabel(String displayPageNumber) {
        // Labels are compared exactly, in list order, and the first match wins.
        for (int i = 0; i < navUnits.length; i++) {
            YJPageNumberEntry pne = new YJPageNumberEntry(navUnits[i], book);
            if (pne.getLabel().equals(displayPageNumber)) {
                return navUnits[i].getStartPosition(book).getPositionId();
            }
        }

        return -1;
    }

    /**
     * return if page ranges are supported by this book
     */
    public boolean supportsPageRanges() {
        return true;
    }

    /**
     * return the default value to use if no pagenumberentry is found for a
     * given position
     */
    public String getDefaultLabel() {
        return null;
    }

    /*
     * return the display string for the first displayable position in the list
     */
    @Override
    public String getFirstPageLabel() {
        // An empty or missing list gives "".
        if (navUnits != null && navUnits.length > 0) {
            YJPageNumberEntry pe = new YJPageNumberEntry(navUnits[0], book);
            return (pe != null) ? pe.getLabel() : "";
        } else {
            return "";
        }
    }

    // Disposes the navigation container when the book is closed
    public void close() {
        // Nulling the container makes a second close do nothing.
        if (navContainer != null) {
            navContainer.dispose();
            navContainer = null;
        }
    }
}
