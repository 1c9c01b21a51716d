package com.amazon.ebook.framework.gui.foundation;

/**
 * The view that shows the current page of a paged pane; repainted when the page changes.
 */
public interface PageView
{
    /**
     * Called after the page changes, so the view shows the new page.
     */
    void repaint();
}
