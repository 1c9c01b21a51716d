/*
 * Renders a disabled menu-item label whose font and horizontal offset come from the UI resource
 * bundle. getTextLocation shifts the superclass text position by that offset, depending on the
 * alignment.
 */
package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.Owner;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ResourceBundle;

public class MenuItemLabel extends TextLabel
{

    protected int offset;

    public MenuItemLabel(String m_strName)
    {
		this(m_strName, null);
    }

    public MenuItemLabel(String name, Owner owner)
    {
        super(name, owner);
        // The label is created disabled and with a one-pixel border. The bundle offset can later
        // be replaced through setOffset.
        setEnabled(false);
        ResourceBundle rb = null;
        rb = ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
        setFont((Font)rb.getObject("labelmi.default.font"));
        offset = ((Integer)rb.getObject("label.menu.item.offset")).intValue();
        setForegroundColor(getTextColor());
        setBorderWidth(1);
    }

    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    public int getOffset()
    {
        return offset;
    }

    protected Point getTextLocation(Graphics g, Rectangle r)
    {
        Point pt = super.getTextLocation(g, r);
        // Alignment value 2 moves the text right by the offset and value 0 moves it left. Any
        // other value keeps the superclass position.
        if(getAlignment() == 2)
            pt.x += getOffset();
        else
        if(getAlignment() == 0)
            pt.x -= getOffset();
        return pt;
    }
}
