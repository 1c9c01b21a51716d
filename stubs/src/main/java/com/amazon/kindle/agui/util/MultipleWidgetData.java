// Stand-in for the device toolkit's interface of views that report the widgets inside them.
package com.amazon.kindle.agui.util;

import java.util.List;

/**
 * A view that names the widgets inside it and gives the data of each.
 */
public interface MultipleWidgetData {

    /**
     * @return the data of the named widget, or null if this view has no such widget
     */
    UIWidgetData getWidgetInfo(String name);

    /**
     * @return the names of the widgets of this view
     */
    List getWidgetNames();

    /**
     * @return whether the children of this view are to be asked for their widgets too
     */
    boolean shouldEnumerateChildren();
}
