// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.util;

import java.util.Map;

public class PageUtils {
    public static int A(int p0, int p1, int p2) { return 0; }
    public static int a(int p0, int p1, Map p2) { return 0; }
    public static Object bQ(int p0, int p1) { return null; } // TODO ?ARG for (int index = PageUtils.bQ(0, pageItemCount); index 
}
