// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.util;

import com.amazon.kindle.control.DCBooklet;
import java.util.List;

public class MenuUtils {
    public static void b(DCBooklet p0, List p1) { }
}
