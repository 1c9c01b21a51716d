package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import com.amazon.kindle.agui.util.AccessibleWidgetData;

import java.util.HashMap;
import java.util.Map;

/**
 * AnyActionsAccessibleWidgetData implementation of AccessibleWidgetData interface.
 */
public class AnyActionsAccessibleWidgetData implements AccessibleWidgetData {

    private String name;
    /**
     * Visible and enabled start out true and no setter here changes them, so every instance
     * reports a visible, enabled widget.
     */
    private Boolean widgetVisible = Boolean.TRUE;
    private Boolean widgetEnabled = Boolean.TRUE;
    private Object value = null;
    private Integer widgetX;
    private Integer widgetY;
    private Integer widgetWidth;
    private Integer widgetHeight;
    /**
     * Raw maps keep the pre-generics signatures; the getters hand out these same instances, so
     * callers that mutate them change this object's state.
     */
    private HashMap customData = new HashMap();
    private HashMap accessDataTable = new HashMap();

    /**
     * Constructor.
     *
     * @param name String of the name of the widget.
     */
    public AnyActionsAccessibleWidgetData(String name) {
        this.name = name;
    }

    /**
     * Gets the widget name.
     *
     * @return String of the widget name.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the widget name.
     *
     * @param thisName is the String name of the widget name.
     */
    public void setName(String thisName) {
        this.name = thisName;
    }

    /**
     * Gets whether widget is visible.
     *
     * @return true if widget is visible; false otherwise.
     */
    public Boolean isWidgetVisible() {
        return widgetVisible;
    }

    /**
     * Gets whether widget is enabled.
     *
     * @return true if widget is enabled; false otherwise.
     */
    public Boolean isWidgetEnabled() {
        return widgetEnabled;
    }

    /**
     * Gets the widget's value.
     *
     * @return Object of the widget's value.
     */
    public Object getValue() {
        return value;
    }

    /**
     * Gets the widget x position.
     *
     * @return Integer of the widget x position.
     */
    public Integer getWidgetXPosition() {
        return widgetX;
    }

    /**
     * Gets the widget y position.
     *
     * @return Integer of the widget y position.
     */
    public Integer getWidgetYPosition() {
        return widgetY;
    }

    /**
     * Gets the widget width.
     *
     * @return Integer of the widget width.
     */
    public Integer getWidgetWidth() {
        return widgetWidth;
    }

    /**
     * Gets the widget height.
     *
     * @return Integer of the widget height.
     */
    public Integer getWidgetHeight() {
        return widgetHeight;
    }

    /**
     * Sets the widget x and y position and size.
     *
     * @param x int the widget x position.
     * @param y int the widget y position.
     * @param width int of the widget width
     * @param height int of the widget height.
     */
    public void setWidgetBounds(int x, int y, int width, int height) {
        // The int arguments are autoboxed; until this is called all four bounds getters return
        // null.
        widgetX = x;
        widgetY = y;
        widgetWidth = width;
        widgetHeight = height;
    }

    /**
     * Gets the custom data.
     *
     * @return HashMap of custom data.
     */
    public HashMap getCustomData() {
        return customData;
    }

    /**
     * Sets the custom data.
     *
     * @param data HashMap of the custom data to set.
     */
    public void setCustomData(HashMap data) {
        // The map passed in is kept as given, so later changes by the caller show through here,
        // and a null argument makes getCustomData return null.
        this.customData = data;
    }

    /**
     * Gets the hash map of added aria-* accessibility data elements.
     *
     * @return HashMap of the access data.
     */
    public HashMap getAccessDataTable() {
        return accessDataTable;
    }

    /**
     * Adds an aria-* accessibility data element to hash map of accessibility data.
     *
     * @param accessKey Object of the accessibility attribute.
     * @param accessData Object of the accessibility attribute data.
     */
    public void putAccessData(Object accessKey, Object accessData) {
        // A null key or null value is dropped rather than stored, so an existing entry for that
        // key is left as it was instead of being cleared.
        if (accessKey == null
                || accessData == null) {
            return;
        }
        // Putting an existing key replaces its earlier value.
        accessDataTable.put(accessKey, accessData);
    }

    /**
     * Helper method to add aria data.
     *
     * @param accessible boolean of whether widget is accessible - accessible (true) or not (false).
     * @param ariaRole String name of the aria role of the widget.
     * @param ariaLabel Object of the aria label string.
     * @param actions Map of the map of actions and action description.
     */
    public void setAriaAttributes(Boolean accessible, String ariaRole, Object ariaLabel, Map actions) {
        // Each attribute goes through putAccessData, so any null argument is just left out of the
        // table while the others are still stored.
        putAccessData("accessible",
                     accessible);
        putAccessData("aria-role",
                     ariaRole);
        putAccessData("aria-label",
                     ariaLabel);
        putAccessData("actionMap",
                     actions);
    }
}
