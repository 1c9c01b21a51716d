// Stand-in for the device's demo-mode resources of the booklet toolkit: the message a card shows for a feature off in demo mode.
package com.amazon.kindle.apps.util.resources;

import java.util.ListResourceBundle;

import javax.swing.BorderFactory;

public class DemoResources extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {
            { "featureunavailable.dialog.text", "This feature is not available in demo mode." },
            { "featureunavailable.dialog.border", BorderFactory.createEmptyBorder(10, 10, 10, 10) },
        };
    }
}
