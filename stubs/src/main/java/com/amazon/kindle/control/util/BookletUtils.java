// Stand-in for the device's booklet display-control toolkit: helpers of the display-control booklets.
package com.amazon.kindle.control.util;

import com.amazon.agui.swing.IndexedModelScrollPane;
import com.amazon.kindle.control.DCBooklet;

public class BookletUtils {
    /** Turns the page of the pane: forward shows the next page, else the previous one. */
    public static void a(DCBooklet booklet, IndexedModelScrollPane pane, boolean forward) {
        if (pane != null) {
            pane.page(!forward);
        }
    }
}
