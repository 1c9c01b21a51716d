package com.amazon.ebook.framework.gui.controls;

import com.amazon.ebook.framework.gui.input.FocusRenderable;
import com.amazon.ebook.framework.gui.input.KeyProcessor;
import com.amazon.ebook.framework.gui.input.Navigable;
import com.amazon.ebook.framework.gui.input.NavigationListener;

import java.awt.Graphics;

/**
 * The focus controller of a page: joins the page's navigator, its focus painter and its key
 * handler, paints the focus of the selected item and moves it on the navigator's answer.
 */
public class ShareController implements NavigationListener
{
    private final Navigable navigable;

    private final FocusRenderable renderer;

    private final KeyProcessor keyProcessor;

    /**
     * closePopup sets this to null. Nothing in this class sets it, so getPopup stays null unless a
     * subclass does.
     */
    private Object popup;

    public ShareController(Navigable navigable, FocusRenderable renderer, KeyProcessor keyProcessor)
    {
        this.navigable = navigable;
        this.renderer = renderer;
        this.keyProcessor = keyProcessor;
        // All fields are assigned before this, so a navigator callback made during registration
        // finds them set.
        navigable.setListener(this);
    }

    public KeyProcessor getKeyProcessor()
    {
        return this.keyProcessor;
    }

    /** Paints the focus mark of the focused item. */
    public void paint(Graphics g)
    {
        // Nothing is painted while no item is selected.
        if (this.navigable.getSelectedItem() != null)
        {
            this.renderer.paintFocused(g, this.navigable.getSelectedItem());
        }
    }

    /** Shows the focus again (the framework asks after it drew over the page). */
    public void share(Graphics g)
    {
        paint(g);
    }

    public boolean moveFocus(int xOffset, int yOffset, int modifiers)
    {
        // The navigator's answer is returned unchanged.
        return this.navigable.moveFocus(xOffset, yOffset, modifiers);
    }

    /**
     * Paints the same focus mark as paint and share do.
     */
    public void onFocusReturned(Graphics g)
    {
        paint(g);
    }

    /** The popup open over the page, or null. */
    public Object getPopup()
    {
        return this.popup;
    }

    public void closePopup()
    {
        // Only drops the reference. Nothing is hidden or repainted here.
        this.popup = null;
    }
}
