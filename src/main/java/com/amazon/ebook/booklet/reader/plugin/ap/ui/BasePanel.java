/*
 * A panel base that wires a tap action by adding the gesture dispatcher as a mouse listener and
 * storing the action under the "tap" key of the component's action map. Subclasses widen addTap to
 * cover their child components, and a reaches that override through virtual dispatch.
 */
package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import com.amazon.agui.swing.event.GestureDispatcher;

import java.awt.LayoutManager2;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class BasePanel extends JPanel
{
    public BasePanel()
    {
    }

    public BasePanel(LayoutManager2 manager)
    {
        super(manager);
    }

    public void addTap(GestureDispatcher gestureDispatcher, Action action)
    {
        addTap(this, gestureDispatcher, action);
    }

    /** Adds a tap action; subclasses override addTap. */
    public void a(GestureDispatcher gestureDispatcher, Action action)
    {
        addTap(gestureDispatcher, action);
    }

    protected void addTap(JComponent component, GestureDispatcher gestureDispatcher, Action action)
    {
        component.addMouseListener(gestureDispatcher);
        component.getActionMap().put("tap", action); 
    }
}
