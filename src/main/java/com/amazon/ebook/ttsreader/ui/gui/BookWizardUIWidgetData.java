/*
 * Holds a widget's name, value, visibility and enabled flags, and its screen bounds as mutable
 * boxed fields. It also keeps two maps that it hands out by reference: free-form custom data and
 * an accessibility table. The constructor seeds that table with "accessible" set to false, and the
 * access setters later overwrite single keys. Most of those setters go through putAccessData,
 * while setAccessible and setNotAccessible write the flag directly.
 */
package com.amazon.ebook.ttsreader.ui.gui;

import com.amazon.kindle.agui.util.AccessibleWidgetData;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class BookWizardUIWidgetData implements AccessibleWidgetData {

    protected String name;
    /**
     * Visibility and enabled state start as TRUE, so a widget reports visible and enabled until a
     * setter says otherwise.
     */
    protected Boolean widgetVisible = Boolean.TRUE;
    protected Boolean widgetEnabled = Boolean.TRUE;
    protected Object value;
    /**
     * Bounds stay null until set, so a widget that was never positioned reports null from these
     * getters rather than zero.
     */
    protected Integer widgetX;
    protected Integer widgetY;
    protected Integer widgetWidth;
    protected Integer widgetHeight;

    //Custom data
    protected HashMap customData = new HashMap();

    //HashMap for Access Info
    protected HashMap accessDataTable = new HashMap();

    /**
     * One mutable map shared by every instance, mapping the single action name "tap" to itself; it
     * can be passed as the actionMap argument of setAccessData.
     */
    public static final java.util.Map ACTION_MAP;

    public static final String DEFAULT_FOCUS_KEY = "default-focus";
    public static final String VIEW_PAGE_ID_KEY = "view-page-id";

    static {
       ACTION_MAP = new HashMap();
       ACTION_MAP.put("tap", "tap");
    }
    public BookWizardUIWidgetData(String name) {
        this.name = name;
        // Seeds the flag so getAccessData("accessible") returns FALSE rather than null until
        // setAccessible is called.
        accessDataTable.put("accessible", Boolean.valueOf(false));
    }

    public BookWizardUIWidgetData(String name, Object value) {
        this(name);
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean isWidgetVisible() {
        return this.widgetVisible;
    }

    public void setWidgetVisible(Boolean widgetVisible) {
        this.widgetVisible = widgetVisible;
    }

    public Boolean isWidgetEnabled() {
        return this.widgetEnabled;
    }

    public void setWidgetEnabled(Boolean widgetEnabled) {
        this.widgetEnabled = widgetEnabled;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Integer getWidgetXPosition() {
        return this.widgetX;
    }

    public void setWidgetXPosition(Integer widgetX) {
        this.widgetX = widgetX;
    }

    public Integer getWidgetYPosition() {
        return this.widgetY;
    }

    public void setWidgetYPosition(Integer widgetY) {
        this.widgetY = widgetY;
    }

    public Integer getWidgetWidth() {
        return this.widgetWidth;
    }

    public void setWidgetWidth(Integer widgetWidth) {
        this.widgetWidth = widgetWidth;
    }

    public Integer getWidgetHeight() {
        return this.widgetHeight;
    }

    public void setWidgetHeight(Integer widgetHeight) {
        this.widgetHeight = widgetHeight;
    }

    public void setWidgetBounds(Rectangle rectangle) {
        setWidgetXPosition(rectangle.x);
        setWidgetYPosition(rectangle.y);
        setWidgetWidth(rectangle.width);
        setWidgetHeight(rectangle.height);
    }

    public void setWidgetBounds(int x, int y, int width, int height) {
        setWidgetXPosition(new Integer(x));
        setWidgetYPosition(new Integer(y));
        setWidgetWidth(new Integer(width));
        setWidgetHeight(new Integer(height));
    }


    /**
     * Custom Data Methods
     */

    public HashMap getCustomData() {
        // Returns the live map, so entries a caller adds appear in this instance.
        return this.customData;
    }

    public void setCustomData(HashMap customData) {
        this.customData = customData;
    }

    public void putCustomData(Object key, Object data) {
        customData.put(key, data);
    }


    /**
     * Access Data methods
     */

    public HashMap getAccessDataTable() {
        return this.accessDataTable;
    }

    public void setAccessible() {
        setAccessibleFlag(Boolean.TRUE);
    }

    public void setNotAccessible() {
        setAccessibleFlag(Boolean.FALSE);
    }

    /**
     * Writes straight into the table, skipping the null check that putAccessData applies.
     */
    private void setAccessibleFlag(Boolean accessible) {
        accessDataTable.put("accessible", accessible);
    }

    public void setAriaRole(String role) {
        putAccessData("aria-role", role);
    }

    public void setAriaLabel(String label) {
        putAccessData("aria-label", label);
    }

    /**
     * Null keys or values are silently ignored, so passing null can never clear an existing entry.
     */
    public void putAccessData(Object key, Object data) {
        if (key != null && data != null) {
            accessDataTable.put(key, data);
        }
    }

    /**
     * Every argument goes through putAccessData, so a null argument leaves its current entry
     * untouched. For example, setAccessData(TRUE, null, "Next", ACTION_MAP) sets accessible,
     * aria-label and actionMap but keeps any earlier aria-role.
     */
    public void setAccessData(Boolean accessible,
            String role,
            Object label,
            java.util.Map actionMap) {
        putAccessData("accessible", accessible);
        putAccessData("aria-role", role);
        putAccessData("aria-label", label);
        putAccessData("actionMap", actionMap);
    }

    public Object getAccessData(Object key) {
        return accessDataTable.get(key);
    }

    /**
     * Replaces the whole table and drops the constructor's seeded "accessible" entry unless the
     * new map contains one.
     */
    public void setAccessDataTable(HashMap accessDataTable) {
        this.accessDataTable = accessDataTable;
    }

}
