package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.gui.UiManager;

import com.amazon.ebook.framework.gui.menu.MenuController;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A menu panel whose margins, cursor bar and frame the subclass sets (sub-menu columns, the
 * page properties menu). The cursor width and offset are the two column widths of BasicMenu.
 */
public abstract class MenuBase extends BasicMenu
{
    /** Whether paintDecorations runs after the items. */
    protected boolean decorated = true;

    public MenuBase()
    {
        super();
    }

    public MenuBase(UiManager uiManager)
    {
        super(uiManager);
    }

    public void setDecorated(boolean decorated)
    {
        this.decorated = decorated;
    }

    /** A framed menu draws a border around each item. */
    public void setFramed(boolean framed)
    {
        setBorderVisible(framed);
    }

    public void setTopMargin(int margin)
    {
        setMarginTop(margin);
    }

    public void setBottomMargin(int margin)
    {
        setMarginBottom(margin);
    }

    public void setLeftMargin(int margin)
    {
        setFirstMarginLeft(margin);
    }

    public void setRightMargin(int margin)
    {
        setFirstMarginRight(margin);
    }

    public void setCursorWidth(int width)
    {
        setSecondColumnWidth(width);
    }

    public void setCursorOffset(int offset)
    {
        setFirstColumnWidth(offset);
    }

    public Dimension computePreferredSize(Graphics g)
    {
        // Only forwards; the size is whatever BasicMenu measures with g.
        return getPreferredSize(g);
    }

    /** The column's controller. */
    public MenuController getHelpInfo()
    {
        return getModel();
    }

    /** Attached to a shown two-column item: lays out and attaches the items. */
    public void onAttach()
    {
        // Ties the panel's visibility to attach and detach: attach shows it and detach hides it.
        show();
    }

    public void onDetach()
    {
        hide();
    }

    public void paint(Graphics g)
    {
        // Decorations are painted after the items, so they are drawn over them;
        // setDecorated(false) skips them.
        super.paint(g);
        if (decorated)
            paintDecorations(g);
    }

    /** Draws what the menu adds around its items; nothing by default. */
    protected void paintDecorations(Graphics g)
    {
    }
}
