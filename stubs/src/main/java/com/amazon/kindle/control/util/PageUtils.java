// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.util;

import java.util.Map;

public class PageUtils {
    public static int A(int p0, int p1, int p2) { return 0; }
    public static int a(int p0, int p1, Map p2) { return 0; }
    /** The page (from 1) that shows the item at the index, with itemsPerPage items a page. */
    public static int getPageNumber(int index, int itemsPerPage) {
        return itemsPerPage <= 0 ? 1 : index / itemsPerPage + 1;
    }

}
