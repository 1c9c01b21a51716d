package com.amazon.ebook.framework.gui.widgets;

import com.amazon.ebook.framework.gui.foundation.MenuItem;
import com.amazon.ebook.framework.gui.foundation.Owner;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * A text label in a menu: a menu item whose text position subclasses can adjust.
 */
public class TextLabel extends MenuItem
{
    public TextLabel(String text, Owner owner)
    {
        super(text, owner);
    }

    /** Where the text is drawn within r. */
    protected Point getTextLocation(Graphics g, Rectangle r)
    {
        return super.computeLabelPoint(g, r);
    }

    protected Point computeLabelPoint(Graphics g, Rectangle r)
    {
        return getTextLocation(g, r);
    }
}
