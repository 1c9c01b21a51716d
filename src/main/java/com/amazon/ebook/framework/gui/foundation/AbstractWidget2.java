/*
 * Keeps a widget's owner, its selectable, focus and enabled flags and its label as plain fields
 * behind getters and setters; computePreferredSize passes the same Graphics to getPreferredSize.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A widget that can take focus, be selected or disabled, and tells its owner about itself.
 */
public abstract class AbstractWidget2 extends AbstractWidget implements Widget2
{
    protected Owner owner;
    /**
     * With the no-argument constructor a widget starts selectable, unfocused and enabled, with a
     * null owner and label.
     */
    protected boolean selectable = true;
    protected boolean focused = false;
    protected boolean enabled = true;
    /**
     * No setter here, so getLabel returns null until a subclass assigns this field.
     */
    protected String label;

    public AbstractWidget2()
    {
    }

    public AbstractWidget2(boolean selectable, Owner owner)
    {
        this.selectable = selectable;
        this.owner = owner;
    }

    public Dimension computePreferredSize(Graphics g)
    {
        return getPreferredSize(g);
    }

    public void setOwner(Owner owner)
    {
        this.owner = owner;
    }

    public Owner getOwner()
    {
        return owner;
    }

    public boolean isSelectable()
    {
        return selectable;
    }

    public void setSelectable(boolean selectable)
    {
        this.selectable = selectable;
    }

    public boolean hasFocus()
    {
        return focused;
    }

    public void setFocused(boolean focused)
    {
        this.focused = focused;
    }

    public void setFocus(boolean focused)
    {
        // Routed through setFocused, so a subclass that overrides setFocused sees both calls.
        setFocused(focused);
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getLabel()
    {
        return label;
    }
}
