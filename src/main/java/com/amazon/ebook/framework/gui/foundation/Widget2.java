package com.amazon.ebook.framework.gui.foundation;

import java.awt.Rectangle;

/**
 * The base interface for widgets. Widgets need to be able to provide their
 * owner as well as their bounds and label.
 */
public interface Widget2 extends Element, UIComponent {
    /**
     * Callers may receive the live rectangle; PositionedWidget returns its own field, so changing
     * the result moves the widget.
     */
    public Rectangle getBounds();
    public void setBounds(Rectangle bounds);
    public void setBounds(int x, int y, int width, int height);
    public boolean isSelectable();
    public void setSelectable(boolean selectable);
    public void setOwner(Owner owner);
    public Owner getOwner();
    public boolean hasFocus();
    public void setFocused(boolean focused);
    public boolean isEnabled();
    public void setEnabled(boolean enabled);
    public String getLabel();
}
