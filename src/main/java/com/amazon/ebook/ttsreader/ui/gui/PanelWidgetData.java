/*
 * Adapts a live JPanel to AccessibleWidgetData by reading the panel's visibility, enabled state,
 * name, size and on-screen location at each call, so nothing is cached. Value and custom data are
 * reported as null. The accessibility info combines a fixed accessible flag with the role and view
 * name given at construction.
 */
package com.amazon.ebook.ttsreader.ui.gui;

import com.amazon.kindle.agui.util.AccessibleInterface;
import com.amazon.kindle.agui.util.AccessibleWidgetData;

import java.util.HashMap;

import javax.swing.JPanel;

public class PanelWidgetData implements AccessibleWidgetData
{
    private final JPanel panel;
    private final String viewName;
    private final String ariaRole;

    public PanelWidgetData(JPanel panel, String ariaRole, String viewName) {
        this.panel = panel;
        this.ariaRole = ariaRole;
        this.viewName = viewName;
    }

    @Override
    public Boolean isWidgetVisible() { return panel.isVisible(); }

    @Override
    public Boolean isWidgetEnabled() { return panel.isEnabled(); }

    @Override
    public Object getValue() { return null; }

    /**
     * Swing's getLocationOnScreen throws IllegalComponentStateException when the panel is not
     * showing on screen.
     */
    @Override
    public Integer getWidgetXPosition() { return panel.getLocationOnScreen().x; }

    @Override
    public Integer getWidgetYPosition() { return panel.getLocationOnScreen().y; }

    @Override
    public Integer getWidgetWidth() { return panel.getWidth(); }

    @Override
    public Integer getWidgetHeight() { return panel.getHeight(); }

    @Override
    public HashMap getCustomData() { return null; }

    @Override
    public String getName() { return panel.getName(); }

    @Override
    public HashMap getAccessDataTable() {
        // A new map is built on each call, so changes a caller makes to it are not kept.
        HashMap map = new HashMap();
        map.put("accessible", AccessibleInterface.VALUE_ACCESSIBLE_TRUE);
        map.put("aria-role", ariaRole);
        map.put("view-name", viewName);
        return map;
    }
}
