// Stand-in for the device's content-view resources of the booklet toolkit: how the header bar of a content view is set off.
package com.amazon.kindle.apps.util.resources;

import java.util.ListResourceBundle;

import javax.swing.BorderFactory;

public class ContentViewResources extends ListResourceBundle {
    protected Object[][] getContents() {
        return new Object[][] {
            { "headerbar.border", BorderFactory.createEmptyBorder(6, 10, 6, 10) },
        };
    }
}
