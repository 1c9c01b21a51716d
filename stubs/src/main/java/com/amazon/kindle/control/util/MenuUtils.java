// Stand-in for the device's booklet display-control toolkit.
package com.amazon.kindle.control.util;

import com.amazon.kindle.control.DCBooklet;
import java.util.List;

public class MenuUtils {
    /** Adds the menu items every booklet has (home) that the list lacks. */
    public static void b(DCBooklet booklet, List actions) {
        Object home = booklet.getActionManager().get("SWITCH_TO_HOME_ACTION");
        if (home != null && !actions.contains(home)) {
            actions.add(home);
        }
    }
}
