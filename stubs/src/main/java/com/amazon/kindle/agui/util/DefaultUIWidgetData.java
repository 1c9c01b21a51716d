// Stand-in for the device toolkit's widget data held in a map of basic entries and a map of custom ones.
package com.amazon.kindle.agui.util;

import java.util.HashMap;

/**
 * Widget data read from a map of basic entries ("name", "value", "is_visible",
 * "is_enabled", "x_pos", "y_pos", "width", "height") and a map of custom data.
 */
public class DefaultUIWidgetData implements UIWidgetData {

    public static final String NAME = "name";
    public static final String VALUE = "value";
    public static final String IS_VISIBLE = "is_visible";
    public static final String IS_ENABLED = "is_enabled";
    public static final String X_POS = "x_pos";
    public static final String Y_POS = "y_pos";
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";

    private final HashMap basicData;
    private final HashMap customData;

    public DefaultUIWidgetData(HashMap basicData, HashMap customData) {
        this.basicData = basicData != null ? basicData : new HashMap();
        this.customData = customData != null ? customData : new HashMap();
    }

    /**
     * @return the live map of basic entries
     */
    public HashMap getBasicData() {
        return basicData;
    }

    public String getName() {
        return (String) basicData.get(NAME);
    }

    public Boolean isWidgetVisible() {
        return (Boolean) basicData.get(IS_VISIBLE);
    }

    public Boolean isWidgetEnabled() {
        return (Boolean) basicData.get(IS_ENABLED);
    }

    public Object getValue() {
        return basicData.get(VALUE);
    }

    public Integer getWidgetXPosition() {
        return (Integer) basicData.get(X_POS);
    }

    public Integer getWidgetYPosition() {
        return (Integer) basicData.get(Y_POS);
    }

    public Integer getWidgetWidth() {
        return (Integer) basicData.get(WIDTH);
    }

    public Integer getWidgetHeight() {
        return (Integer) basicData.get(HEIGHT);
    }

    public HashMap getCustomData() {
        return customData;
    }
}
