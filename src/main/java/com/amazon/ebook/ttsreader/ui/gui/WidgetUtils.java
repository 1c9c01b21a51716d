package com.amazon.ebook.ttsreader.ui.gui;

import java.awt.Component;

/**
 * Builds the widget data that UI test queries read from the player's components.
 */
public class WidgetUtils {

    /**
     * Widget data with the name and value, and, when a component is given, its enabled state,
     * visibility, bounds and (while it is showing) its screen position.
     */
    public static BookWizardUIWidgetData createWidgetData(String name, Object value, Component comp) {
        BookWizardUIWidgetData data = new BookWizardUIWidgetData(name, value);
        if (comp == null) {
            return data;
        }
        data.setWidgetEnabled(Boolean.valueOf(comp.isEnabled()));
        data.setWidgetVisible(Boolean.valueOf(comp.isVisible()));
        data.setWidgetBounds(comp.getX(), comp.getY(), comp.getWidth(), comp.getHeight());
        if (comp.isShowing()) {
            data.setWidgetXPosition(new Integer(comp.getLocationOnScreen().x));
            data.setWidgetYPosition(new Integer(comp.getLocationOnScreen().y));
        }
        return data;
    }

    public static BookWizardUIWidgetData c(String name, Object value, Component comp) {
        return createWidgetData(name, value, comp);
    }
}
