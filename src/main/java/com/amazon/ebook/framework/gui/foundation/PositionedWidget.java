/*
 * Implements the widget contract with a plain rectangle and a few flags, and draws nothing. Its
 * bounds live in one Rectangle that the setters change in place. The flags integer is only stored
 * and returned by this class.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.Rectangle;

/**
 * A simple class that wraps a rectangle and a few flags to implement
 * Widget2.
 */
public class PositionedWidget implements Widget2 {
    Rectangle bounds;
    boolean enabled;
    boolean selectable;
    boolean focused;
    Owner owner;
    int flags;
    
    public PositionedWidget(int x, int y, int w, int h,
                            boolean isSelectable, 
                            Owner obj) 
    {
        this.bounds = new Rectangle(x, y, w, h);
        this.selectable = isSelectable;
        this.owner = obj;
        // With no flags argument, flags start at 0; enabled and focused start false in both
        // constructors.
        this.flags = 0;
    }

    public PositionedWidget(int x, int y, int w, int h, int flags, 
                            boolean isSelectable,
                            Owner obj) 
    {
        this.bounds = new Rectangle(x, y, w, h);
        this.selectable = isSelectable;
        this.owner = obj;
        this.flags = flags;
    }
    
    public Owner getOwner() { return owner; }
    public boolean isSelectable() { return selectable; }
    public void setSelectable(boolean selectable) { this.selectable = selectable; }
    public void setOwner(Owner obj) { owner = obj; }
    
    public int getY() { return (bounds.y); }
    public int getHeight() { return bounds.height; }

    public void setY(int y) { bounds.y = y; }
    public void setHeight(int h) { bounds.height = h; }
    public void setX(int x) { bounds.x = x; }
    public void setWidth(int w) { bounds.width = w; }
    public void setFlags(int f) { flags = f; }
    public int getFlags() { return flags; }
    
    public Rectangle getBounds() {
        // Returns the live rectangle, so a caller that changes it moves this widget.
        return bounds;
    }
    
    public void setBounds(Rectangle b) {
        // Copies the fields into the existing rectangle rather than keeping the caller's object,
        // so a rectangle obtained earlier from getBounds stays current.
        bounds.x = b.x;
        bounds.y = b.y;
        bounds.width = b.width;
        bounds.height = b.height;
    }
    
    public void setBounds(int x, int y, int w, int h) {
        bounds.x = x;
        bounds.y = y;
        bounds.width = w;
        bounds.height = h;
    }
    
    public boolean hasFocus() { return focused; }
    public void setFocused(boolean f) { focused = f; }

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean e) { enabled = e; }
    public String getLabel() { return null; }
}
