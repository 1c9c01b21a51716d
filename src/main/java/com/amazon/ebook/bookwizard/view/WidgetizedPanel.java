package com.amazon.ebook.bookwizard.view;

import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * This composite panel is intended to expose AccessibleWidgetData for all its 
 * child components which implement MultipleAccessibilityWidgetData.
 * 
 *
 */
public class WidgetizedPanel extends JPanel implements MultipleAccessibilityWidgetData{

    /**
     * Every element must implement MultipleAccessibilityWidgetData or the casts below throw
     * ClassCastException.
     */
    private final List widgets;
    
    public WidgetizedPanel(JComponent component, List widgets) {
        super();
        // Only the given component is added to the layout; the widgets list is only used for
        // lookups.
        this.add(component);
        // The list is stored as given, so later changes to it change what this panel reports.
        this.widgets = widgets;
    }

    /**
     * Iterates over all its widgets, asking each for its AccessibleWidgetData. The 
     * first non-null result is returned.
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getAccessibilityWidgetInfo(java.lang.String)
     */
    public AccessibleWidgetData getAccessibilityWidgetInfo(String name) {
        MultipleAccessibilityWidgetData m;
        AccessibleWidgetData info;

        Iterator it = widgets.iterator();
        // Order matters: the first widget that returns non-null wins, even when several widgets
        // accept the same name.
        while (it.hasNext()) {
            m = (MultipleAccessibilityWidgetData) it.next();
            info = m.getAccessibilityWidgetInfo(name);
            if (info != null) {
                return info;
            }
        }
        return null;
    }

    /**
     * Collects and returns all widget names from all its widgets.
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#getWidgetNames()
     */
    public List getWidgetNames() {
        MultipleAccessibilityWidgetData m;
        List names = new ArrayList();

        Iterator it = widgets.iterator();
        while (it.hasNext()) {
            m = (MultipleAccessibilityWidgetData) it.next();
            // Names are collected in list order and duplicates are kept.
            names.addAll(m.getWidgetNames());
        }
        return names;
    }

    /**
     * Returns the same info that is returned in getAccessibilityWidgetInfo
     */
    public UIWidgetData getWidgetInfo(String name) {
        return getAccessibilityWidgetInfo(name);
    }

    /**
     * Returns false so that agui does not enumerate the children of this widget.
     */
    public boolean shouldEnumerateChildren() {
        return false;
    }
}
