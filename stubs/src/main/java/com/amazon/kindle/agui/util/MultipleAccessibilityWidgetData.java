// Stand-in for the device toolkit's interface of views that report accessibility data of their widgets.
package com.amazon.kindle.agui.util;

/**
 * A view that gives the accessibility data of the widgets inside it.
 */
public interface MultipleAccessibilityWidgetData extends MultipleWidgetData {

    /**
     * @return the accessibility data of the named widget, or null if this view has no such widget
     */
    AccessibleWidgetData getAccessibilityWidgetInfo(String name);
}
