// Stand-in for the device toolkit's UI test data of a widget: name, value, state and bounds.
package com.amazon.kindle.agui.util;

import java.util.HashMap;

/**
 * What a UI test or the screen reader learns of one widget.
 */
public interface UIWidgetData {

    String getName();

    Boolean isWidgetVisible();

    Boolean isWidgetEnabled();

    Object getValue();

    Integer getWidgetXPosition();

    Integer getWidgetYPosition();

    Integer getWidgetWidth();

    Integer getWidgetHeight();

    HashMap getCustomData();
}
