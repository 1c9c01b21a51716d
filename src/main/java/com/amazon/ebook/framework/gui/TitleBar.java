package com.amazon.ebook.framework.gui;

import com.amazon.ebook.framework.gui.widgets.KWSystemBar;

/**
 * The title shown in the system bar. Changes made between beginUpdate and endUpdate are drawn
 * once, at the last endUpdate.
 */
public class TitleBar
{
    /**
     * Nesting depth of beginUpdate calls. endUpdate never takes it below zero, so an extra
     * endUpdate is ignored.
     */
    private int updateDepth = 0;

    public synchronized void beginUpdate()
    {
        updateDepth++;
    }

    public void endUpdate()
    {
        boolean flush;
        synchronized (this)
        {
            if (updateDepth > 0)
            {
                updateDepth--;
            }
            // An unmatched endUpdate at depth zero still counts as the last one and flushes.
            flush = updateDepth == 0;
        }
        // The bar is fetched and flushed after the lock is released, so drawing never runs while
        // this object's monitor is held.
        KWSystemBar bar = KWSystemBar.getInstance();
        if (flush && bar != null)
        {
            bar.flushDisplay(false);
        }
    }

    /** Sets the title; redraw shows it at once unless an update is in progress. */
    public void setTitle(String title, boolean redraw)
    {
        boolean inUpdate;
        synchronized (this)
        {
            // This is only a snapshot. A beginUpdate after this read does not stop this redraw.
            inUpdate = updateDepth > 0;
        }
        KWSystemBar bar = KWSystemBar.getInstance();
        if (bar != null)
        {
            bar.setTitleAndRedraw(title, redraw && !inUpdate);
        }
    }
}
