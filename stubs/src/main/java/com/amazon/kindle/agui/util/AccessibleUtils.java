// Stand-in for the device toolkit's accessibility helpers: keeps each component's accessibility entries in a client property.
package com.amazon.kindle.agui.util;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JScrollBar;

/**
 * Reads and writes the accessibility entries of components. Each component
 * keeps its entries in a map held as a client property.
 */
public class AccessibleUtils {

    /** The client property under which a component keeps its accessibility entries. */
    public static final String ACCESS_DATA_PROPERTY = "accessData";

    private AccessibleUtils() {
    }

    /**
     * Set one accessibility entry of the component.
     */
    public static void addAccessDataEntry(JComponent c, String key, Object value) {
        if (c != null && key != null) {
            getClientAccessData(c).put(key, value);
        }
    }

    /**
     * Set one accessibility entry in a map of entries.
     */
    public static void addAccessDataEntry(Map accessData, String key, Object value) {
        if (accessData != null && key != null) {
            accessData.put(key, value);
        }
    }

    /**
     * Add all the entries of the map to the component's entries.
     */
    public static void addClientAccessDataMap(JComponent c, Map entries) {
        if (c != null && entries != null) {
            getClientAccessData(c).putAll(entries);
        }
    }

    /**
     * Replace the component's entries by those of the map.
     */
    public static void replaceAccessDataMap(JComponent c, Map entries) {
        if (c != null) {
            c.putClientProperty(ACCESS_DATA_PROPERTY, entries != null ? new HashMap(entries) : new HashMap());
        }
    }

    /**
     * @return the component's live map of entries, made empty the first time
     */
    public static HashMap getClientAccessData(JComponent c) {
        HashMap map = (HashMap) c.getClientProperty(ACCESS_DATA_PROPERTY);
        if (map == null) {
            map = new HashMap();
            c.putClientProperty(ACCESS_DATA_PROPERTY, map);
        }
        return map;
    }

    /**
     * @return a copy of the component's entries (empty if it has none)
     */
    public static HashMap getAccessData(JComponent c) {
        if (c == null) {
            return new HashMap();
        }
        HashMap map = (HashMap) c.getClientProperty(ACCESS_DATA_PROPERTY);
        return map != null ? new HashMap(map) : new HashMap();
    }

    /**
     * @return the entries that mark a widget the screen reader does not support
     */
    public static HashMap getUnSupportedAccessDataMap() {
        HashMap map = new HashMap();
        map.put("accessible", Boolean.TRUE);
        map.put("isASRSupported", Boolean.FALSE);
        return map;
    }

    /**
     * @return the entries telling the screen reader where a scroll bar stands
     */
    public static HashMap getScrollbarAccessibilityData(JScrollBar scrollBar) {
        HashMap map = new HashMap();
        if (scrollBar != null) {
            map.put("scroll-value", new Integer(scrollBar.getValue()));
            map.put("scroll-extent", new Integer(scrollBar.getVisibleAmount()));
            map.put("scroll-min", new Integer(scrollBar.getMinimum()));
            map.put("scroll-max", new Integer(scrollBar.getMaximum()));
        }
        return map;
    }
}
