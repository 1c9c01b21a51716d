// Stand-in for the device toolkit's UI test helpers: widget data read from a component's state and bounds.
package com.amazon.kindle.agui.util;

import java.awt.Component;
import java.awt.Point;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Builds the widget data of components for UI tests and the screen reader.
 */
public class UITestabilityUtils {

    private UITestabilityUtils() {
    }

    /**
     * @return the basic entries of the component: name, value, state and bounds on screen
     */
    public static HashMap getBasicData(Component c, String name, Object value) {
        HashMap basic = new HashMap();
        basic.put(DefaultUIWidgetData.NAME, name);
        basic.put(DefaultUIWidgetData.VALUE, value);
        if (c != null) {
            basic.put(DefaultUIWidgetData.IS_VISIBLE, Boolean.valueOf(c.isShowing()));
            basic.put(DefaultUIWidgetData.IS_ENABLED, Boolean.valueOf(c.isEnabled()));
            Point p = c.isShowing() ? c.getLocationOnScreen() : c.getLocation();
            basic.put(DefaultUIWidgetData.X_POS, new Integer(p.x));
            basic.put(DefaultUIWidgetData.Y_POS, new Integer(p.y));
            basic.put(DefaultUIWidgetData.WIDTH, new Integer(c.getWidth()));
            basic.put(DefaultUIWidgetData.HEIGHT, new Integer(c.getHeight()));
        }
        return basic;
    }

    /**
     * @return the widget data of the component under the given name and value
     */
    public static UIWidgetData getDefaultUIWidget(Component c, String name, Object value, Map customData) {
        return new DefaultUIWidgetData(getBasicData(c, name, value), toHashMap(customData));
    }

    /**
     * @return the widget data of a text component, its text being the value
     */
    public static UIWidgetData getTextUIWidget(Component c, String name, String text, Map customData) {
        return getDefaultUIWidget(c, name, text, customData);
    }

    /**
     * @return accessible widget data of the component, with the label as aria-label
     */
    public static AccessibleWidgetData getDefaultAccessibleWidget(Component c, String name, Object label,
            Object value, boolean accessible, Map accessData) {
        HashMap access = new HashMap();
        if (c instanceof JComponent) {
            access.putAll(AccessibleUtils.getAccessData((JComponent) c));
        }
        if (accessData != null) {
            access.putAll(accessData);
        }
        access.put("accessible", Boolean.valueOf(accessible));
        if (label != null && !access.containsKey("aria-label")) {
            access.put("aria-label", label);
        }
        return new DefaultAccessibleWidget(getBasicData(c, name, value), null, access);
    }

    /**
     * @return accessible widget data with the basic entries of the widget data and the given maps
     */
    public static AccessibleWidgetData getDefaultAccessibleWidget(UIWidgetData info, Map customData, Map accessData) {
        HashMap basic = new HashMap();
        basic.put(DefaultUIWidgetData.NAME, info.getName());
        basic.put(DefaultUIWidgetData.VALUE, info.getValue());
        basic.put(DefaultUIWidgetData.IS_VISIBLE, info.isWidgetVisible());
        basic.put(DefaultUIWidgetData.IS_ENABLED, info.isWidgetEnabled());
        basic.put(DefaultUIWidgetData.X_POS, info.getWidgetXPosition());
        basic.put(DefaultUIWidgetData.Y_POS, info.getWidgetYPosition());
        basic.put(DefaultUIWidgetData.WIDTH, info.getWidgetWidth());
        basic.put(DefaultUIWidgetData.HEIGHT, info.getWidgetHeight());
        return new DefaultAccessibleWidget(basic, customData != null ? toHashMap(customData) : info.getCustomData(),
                                           toHashMap(accessData));
    }

    private static HashMap toHashMap(Map map) {
        if (map == null) {
            return null;
        }
        return map instanceof HashMap ? (HashMap) map : new HashMap(map);
    }
}
