package com.amazon.ebook.ttsreader.ui.dialog;

import com.amazon.ebook.ttsreader.ui.gui.BookWizardUIWidgetData;
import com.amazon.ebook.ttsreader.ui.gui.WidgetUtils;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;

/**
 * This is a widgitized Scrollpanel. It adds Accessibility support to a
 * conventional Scrollpanel.
 * 
 * 
 */
public class WidgetizedScrollPanel extends JScrollPane implements MultipleAccessibilityWidgetData {

    /** The Constant SCROLL_PANEL_NAME. */
    public static final String SCROLL_PANEL_NAME = "JScrollPanel";

    /** The content in the scroll pane. */
    private final Component content;

    /**
     * Create a new widgitized scroll pane.
     * 
     * @param content
     *            the contents of the scroll pane
     */
    public WidgetizedScrollPanel(final Component content) {

        super(content);

        this.content = content;
        setName(SCROLL_PANEL_NAME);
        // Scrollbar data is attached at construction so accessibility clients can read it before
        // any widget query.
        AccessibleUtils.addClientAccessDataMap(this,
                AccessibleUtils.getScrollbarAccessibilityData(getVerticalScrollBar()));
        AccessibleUtils.addAccessDataEntry(this, "aria-role", "roleScrollPane");
    }

    /**
     * Get the names of the widgets.
     * 
     * @return the names of the widgets
     */
    public List getWidgetNames() {

        List widgetNames = new ArrayList();
        // The panel's own name always comes first, followed by the content's names when the
        // content exposes any.
        widgetNames.add(SCROLL_PANEL_NAME);
        if (this.content instanceof MultipleAccessibilityWidgetData) {
            widgetNames.addAll(((MultipleAccessibilityWidgetData) this.content).getWidgetNames());
        }
        return widgetNames;
    }

    /**
     * Get the widget info of the widget with the provided name.
     * 
     * @return the widget info of the widget with the provided name
     */
    public UIWidgetData getWidgetInfo(final String name) {

        // Content with its own widget data answers every name, including SCROLL_PANEL_NAME, so
        // this branch never reaches the panel's own entry.
        if (this.content instanceof MultipleWidgetData) {
            return ((MultipleWidgetData) this.content).getWidgetInfo(name);
        }
        else {

            return getAccessibilityWidgetInfo(name);
        }
    }

    /**
     * Get whether the panel should enumerate its children.
     * 
     * @return whether the panel should enumerate its children
     */
    public boolean shouldEnumerateChildren() {

        return false;
    }

    /**
     * Get the widget info.
     * 
     * @param name
     *            the name of the widget
     * @return the widget info
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(final String name) {
        // Throws if name is null.
        if (name.equals(SCROLL_PANEL_NAME)) {
            BookWizardUIWidgetData widget;
            // Never used; the entry is built from accessibilityData.
            final HashMap clientAccessDataMap = new HashMap();
            final JScrollBar scrollBar = getVerticalScrollBar();

            final HashMap accessibilityData = AccessibleUtils.getScrollbarAccessibilityData(scrollBar);
            accessibilityData.put("aria-role", "roleScrollPane");

            // The widget value is the vertical scrollbar's current position, as text.
            widget = WidgetUtils.c(name, Integer.toString(scrollBar.getValue()), this);
            widget.setAccessDataTable(accessibilityData);
            widget.setAccessible();
            return widget;
        }
        else if (this.content instanceof MultipleAccessibilityWidgetData) {
            return ((MultipleAccessibilityWidgetData) this.content).getAccessibilityWidgetInfo(name);
        }
        else {
            // Returns null for any name other than the panel's when the content offers no
            // accessibility data.
            return null;
        }
    }
}
